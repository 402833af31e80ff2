/*
 * Data holder adding one public RestaurantPageInfo payload, named data, to BaseInfo.
 */
package com.campus.model.request;

import com.campus.model.BaseInfo;
import com.campus.model.RestaurantPageInfo;

public class RestaurantRequestInfo extends BaseInfo {

	private static final long serialVersionUID = 1L;
	
	public RestaurantPageInfo data;
}

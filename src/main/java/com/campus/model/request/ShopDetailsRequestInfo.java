/*
 * Data holder adding one public ShopDetailsInfo payload, named data, to BaseInfo.
 */
package com.campus.model.request;

import com.campus.model.BaseInfo;
import com.campus.model.ShopDetailsInfo;

public class ShopDetailsRequestInfo extends BaseInfo {

	private static final long serialVersionUID = 1L;
	public ShopDetailsInfo data;
}

/*
 * Data holder adding one public OrderPageInfo payload, named data, to BaseInfo.
 */
package com.campus.model.request;

import com.campus.model.BaseInfo;
import com.campus.model.OrderPageInfo;

public class OrderListRequestInfo extends BaseInfo {

	private static final long serialVersionUID = 1L;
	public OrderPageInfo data;
}

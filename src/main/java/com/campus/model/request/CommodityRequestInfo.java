/*
 * Data holder adding one public CommodityPageInfo payload, named data, to BaseInfo.
 */
package com.campus.model.request;

import com.campus.model.BaseInfo;
import com.campus.model.CommodityPageInfo;

public class CommodityRequestInfo extends BaseInfo {

	private static final long serialVersionUID = 1L;

	public CommodityPageInfo data;
}

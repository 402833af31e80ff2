/*
 * Data holder adding one public DorMarketPageInfo payload, named data, to BaseInfo.
 */
package com.campus.model.request;

import com.campus.model.BaseInfo;
import com.campus.model.DorMarketPageInfo;

public class DorMarketRequestInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;
	public DorMarketPageInfo data;
}

/*
 * Data holder adding one public MallShopPageInfo payload, named data, to BaseInfo.
 */
package com.campus.model.request;

import com.campus.model.BaseInfo;
import com.campus.model.MallShopPageInfo;

public class MallShopRequestInfo extends BaseInfo {

	private static final long serialVersionUID = 1L;

	public MallShopPageInfo data;
}

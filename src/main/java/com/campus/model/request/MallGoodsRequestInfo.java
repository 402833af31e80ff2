/*
 * Data holder adding one public MallGoodsPageInfo payload, named data, to BaseInfo.
 */
package com.campus.model.request;

import com.campus.model.BaseInfo;
import com.campus.model.MallGoodsPageInfo;

public class MallGoodsRequestInfo extends BaseInfo {

	private static final long serialVersionUID = 1L;

	public MallGoodsPageInfo data;
}

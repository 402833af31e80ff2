/*
 * Data holder adding one public ProductionPageInfo payload, named data, to BaseInfo.
 */
package com.campus.model.request;

import com.campus.model.BaseInfo;
import com.campus.model.ProductionPageInfo;

public class ProductionRequestInfo extends BaseInfo {

	private static final long serialVersionUID = 1L;
	public ProductionPageInfo data;
}

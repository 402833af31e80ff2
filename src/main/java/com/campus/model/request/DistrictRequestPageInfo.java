/*
 * Data holder adding one public DistrictPageInfo payload, named data, to BaseInfo.
 */
package com.campus.model.request;

import com.campus.model.BaseInfo;
import com.campus.model.DistrictPageInfo;

public class DistrictRequestPageInfo extends BaseInfo {

	private static final long serialVersionUID = 1L;
	public DistrictPageInfo data;
}

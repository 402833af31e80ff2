/*
 * Data holder adding a public list of DistrictInfo entries, named data, to BaseInfo.
 */
package com.campus.model.request;

import com.campus.model.BaseInfo;
import com.campus.model.DistrictInfo;

import java.util.ArrayList;

public class DistrictResquestInfo extends BaseInfo {

	private static final long serialVersionUID = 1L;
	
	public ArrayList<DistrictInfo> data;
}

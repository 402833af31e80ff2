/*
 * Holds an int response code, unlike the String code in BookPageInfo, and a list of CityInfo.
 */
package com.campus.model;

import java.util.ArrayList;

public class CityPageInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;
	
	public int code;
	public ArrayList<CityInfo> list;

}

/*
 * Holds a list of BuildingInfo entries.
 */
package com.campus.model;

import java.util.ArrayList;

public class BuildingPageInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;

	public ArrayList<BuildingInfo> list;

}

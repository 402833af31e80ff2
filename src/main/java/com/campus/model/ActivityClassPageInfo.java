/*
 * Wraps the list of ActivityClassInfo categories returned in one response.
 */
package com.campus.model;

import java.util.ArrayList;

public class ActivityClassPageInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;
	
	public ArrayList<ActivityClassInfo> list;

}

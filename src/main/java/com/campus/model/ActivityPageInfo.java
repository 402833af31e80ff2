/*
 * Wraps the list of ActivityInfo rows returned in one response.
 */
package com.campus.model;

import java.util.ArrayList;

public class ActivityPageInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;

	public ArrayList<ActivityInfo> list;

}

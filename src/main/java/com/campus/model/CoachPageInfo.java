/*
 * Holds a String code plus both a single CoachInfo in info and a list of them in list.
 */
package com.campus.model;

import java.util.ArrayList;

public class CoachPageInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;
	
	public String code;
	public CoachInfo info;
	public ArrayList<CoachInfo> list;

}

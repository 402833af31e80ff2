/*
 * Serializable schedule cell whose date, time and mun are strings. Its three boolean flags default
 * to false.
 */
package com.campus.model;

public class CoachDateInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;

	public String date;
	public String time;
	public String mun;
	public boolean isTimeCanClick = false;
	public boolean isStartTime = false;
	public boolean isEndTime = false;
	public String bookTimeClickType = "";

}

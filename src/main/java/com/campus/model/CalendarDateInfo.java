/*
 * Serializable calendar cell whose month, date, day-of-year and weekday parts are all strings.
 */
package com.campus.model;

public class CalendarDateInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;

	public String monthOfYear;
	public String dateOfYear;
	public String dayOfYear;
	public String dayOfWeek;
	
}

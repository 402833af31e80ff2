/*
 * Serializable time slot holding its people count and two status strings.
 */
package com.campus.model;

public class CoachDateCourseInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;
	
	public String time;
    public String people_num;
    public String status;
    public String student_status;

}

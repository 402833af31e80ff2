/*
 * Holds one date, with its CoachDateInfo cells in list and its CoachDateCourseInfo slots in
 * CoachCourse.
 */
package com.campus.model;

import java.util.ArrayList;

public class CoachDatePageInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;
    public String date;
    public ArrayList<CoachDateInfo> list;
    public ArrayList<CoachDateCourseInfo> CoachCourse;
}

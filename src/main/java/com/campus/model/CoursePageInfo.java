/*
 * Wraps a list of CourseInfo entries, left null unless assigned.
 */
package com.campus.model;

import java.util.ArrayList;

public class CoursePageInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public ArrayList<CourseInfo> list;
    
}

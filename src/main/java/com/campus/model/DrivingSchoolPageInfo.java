/*
 * Holds a String code with either a list of schools or a single info entry; members that are not
 * assigned stay null.
 */
package com.campus.model;

import java.util.ArrayList;

public class DrivingSchoolPageInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String code;
    public ArrayList<DrivingSchoolInfo> list;
    public DrivingSchoolInfo info;
    
}

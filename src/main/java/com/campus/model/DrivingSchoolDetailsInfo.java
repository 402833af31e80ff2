/*
 * Wraps one DrivingSchoolInfo in info, null unless assigned.
 */
package com.campus.model;

public class DrivingSchoolDetailsInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public DrivingSchoolInfo info;
    
}

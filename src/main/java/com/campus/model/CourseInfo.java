/*
 * Describes one course offer tied to a driving_id, with name, type, class, car, times and two
 * prices, all kept as Strings.
 */
package com.campus.model;

public class CourseInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String id;
    public String driving_id;
    public String driving_name;
    public String type_name;
    public String class_name;
    public String price;
    public String car_name;
    public String practice_time;
    public String time;
    public String accrual_price;
    
}

/*
 * Describes one learning record that links user_id, sg_id, coach_id and dt_id with study, take,
 * comment and pay states, times, a price and coach contact. Every state and time is a String.
 */
package com.campus.model;

public class LearningRecordInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String id;
    public String user_id;
    public String sg_id;
    public String coach_id;
    public String dt_id;
    public String study_status;
    public String is_take;
    public String is_comment;
    public String pay_status;
    public String status;
    public String time;
    public String start_time;
    public String end_time;
    public String name;
    public String take_time;
    public String take_address;
    public String practice_time;
    public String price;
    public String coach_name;
    public String coach_phone;
    
}

/*
 * Shares the id, link, state and time fields of LearningRecordInfo, but adds total and drops name
 * and coach contact. Every value is a String, including price and total.
 */
package com.campus.model;

public class PayRecordInfo extends BaseInfo{
    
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
    public String take_time;
    public String take_address;
    public String practice_time;
    public String price;
    public String total;
    
}

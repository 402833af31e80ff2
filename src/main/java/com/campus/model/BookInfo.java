/*
 * Serializable booking record with coach, timing, pickup and payment fields. Flags such as status,
 * pay_status, is_take and is_comment are strings, so comparisons must use string equality.
 */
package com.campus.model;

public class BookInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;
	
	public String id;
    public String user_id;
    public String coach_id;
    public String time;
    public String price;
    public String status;
    public String sg_id;
    public String is_take;
    public String take_address;
    public String take_time;
    public String pay_status;
    public String is_comment;
    public String study_status;
    public String practice_time;
    public String start_time;
    public String end_time;
    public String coach_name;

}

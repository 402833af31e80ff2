/*
 * Serializable detail record for one activity. Every scalar field, price and all times included,
 * is a String. The nested User and UserPraise objects carry related user data.
 */
package com.campus.model;

public class ActivityDetialInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;

	public String id;
    public String ac_id;
    public String ac_name;
    public String user_id;
    public String img;
    public String title;
    public String time;
    public String start_time;
    public String end_time;
    public String activity_time;
    public String address;
    public String price;
    public String content;
    public String about_us;
    public String contact_way_phone;
    public String contact_way_qq;
    public String contact_way_weixin;
    public String contact_way_web;
    
    public UserInfo User;
    public UserPraiseInfo UserPraise;
}

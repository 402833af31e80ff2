/*
 * Describes one shop with profile, ratings, average score, business hours and status, and view and
 * comment counts. Hours and scores are kept as Strings, so comparing times or scores requires
 * parsing.
 */
package com.campus.model;

public class MallShopInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String shop_id;
    public String shop_name;
    public String goods_num;
    public String shop_logo;
    public String shop_profile;
    public String shop_address;
    public String comment_service;
    public String comment_quality;
    public String average_score;
    public String business_start_time;
    public String business_end_time;
    public String business_status;
    public String view_num;
    public String comment_num;
    public String created_time;
    
}

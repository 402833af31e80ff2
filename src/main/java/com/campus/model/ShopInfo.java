/*
 * Holds a shop's basic fields, plus created_time and view_num, which ShopDetailsInfo lacks.
 * Scores, counts and times are all strings.
 */
package com.campus.model;

public class ShopInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public String shop_id;
    public String shop_logo;
    public String shop_address;
    public String shop_name;
    public String shop_profile;
    public String created_time;
    public String comment_quality;
    public String comment_service;
    public String comment_num;
    public String view_num;
}

/*
 * Holds one restaurant's id, name, logo, address, collect flag and two comment ratings, all kept
 * as strings.
 */
package com.campus.model;

public class RestaurantInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public String shop_id;
    public String shop_name;
    public String shop_logo;
    public String shop_address;
    public String is_collect;
    public String comment_quality;
    public String comment_service;
}

/*
 * Wraps a single RestaurantInfo in the field info, null until assigned.
 */
package com.campus.model;

public class RestaurantDetailInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public RestaurantInfo info;
}

/*
 * Holds a restaurant type that pairs the re_id string with a name.
 */
package com.campus.model;

public class RestaurantTypeInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public String re_id;
    public String name;
}

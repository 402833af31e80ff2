/*
 * Wraps RestaurantInfo entries in a list field named return_data, null until set.
 */
package com.campus.model;

import java.util.ArrayList;

public class RestaurantPageInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public ArrayList<RestaurantInfo> return_data;
}

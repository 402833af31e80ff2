/*
 * Wraps a list of RestaurantGoodsInfo entries, and the list is null until assigned.
 */
package com.campus.model;

import java.util.ArrayList;

public class RestaurantGoodsPageInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public ArrayList<RestaurantGoodsInfo> list;
}

/*
 * Wraps a list of RestaurantTypeInfo entries, null until assigned.
 */
package com.campus.model;

import java.util.ArrayList;

public class RestaurantTypePageInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;
    public ArrayList<RestaurantTypeInfo> list;
}

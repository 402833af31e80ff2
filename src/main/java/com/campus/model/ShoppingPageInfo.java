/*
 * Wraps one ShoppingInfo in the field data, null until assigned.
 */
package com.campus.model;

public class ShoppingPageInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public ShoppingInfo data;
}

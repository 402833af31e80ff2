/*
 * Wraps a single OrderInfo in data, null unless assigned.
 */
package com.campus.model;

public class OrderDetailsInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public OrderInfo data;
    
}

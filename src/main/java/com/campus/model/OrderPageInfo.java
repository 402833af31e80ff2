/*
 * Carries either one OrderInfo in data or a return_data list; members that are not assigned stay
 * null.
 */
package com.campus.model;

import java.util.ArrayList;

public class OrderPageInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public OrderInfo data;
    public ArrayList<OrderInfo> return_data;
    
}

/*
 * Wraps one CommitOrderInfo in data, which stays null unless assigned.
 */
package com.campus.model;

public class CommitOrderPageInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public CommitOrderInfo data;
    
}

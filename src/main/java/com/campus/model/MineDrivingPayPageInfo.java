/*
 * Wraps one MineDrivingPayInfo in pay, null unless assigned.
 */
package com.campus.model;

public class MineDrivingPayPageInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public MineDrivingPayInfo pay;
    
}

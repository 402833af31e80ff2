/*
 * Wraps an IncomePageInfo in data, so reaching the rows takes data.return_data.
 */
package com.campus.model;

public class IncomeRequestInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public IncomePageInfo data;
    
}

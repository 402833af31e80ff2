/*
 * Wraps an OutcomePageInfo in data, so the rows sit at data.return_data.
 */
package com.campus.model;

public class OutcomeRequestInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public OutcomePageInfo data;
    
}

/*
 * Pairs a String code with one PayRecordInfo in data.
 */
package com.campus.model;

public class PayRecordPageInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String code;
    public PayRecordInfo data;
    
}

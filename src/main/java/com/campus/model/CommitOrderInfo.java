/*
 * Carries a payment serial and a price, both as unparsed Strings.
 */
package com.campus.model;

public class CommitOrderInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String pay_sn;
    public String pay_price;
    
}

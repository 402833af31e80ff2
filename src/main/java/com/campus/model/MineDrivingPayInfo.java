/*
 * Holds a title, content, a pay serial and a pay price, all kept as Strings.
 */
package com.campus.model;

public class MineDrivingPayInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String title;
    public String content;
    public String pay_sn;
    public String pay_price;
    
}

/*
 * Holds one time and content pair, both kept as Strings.
 */
package com.campus.model;

public class ExpressLogisticsInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String time;
    public String content;
    
}

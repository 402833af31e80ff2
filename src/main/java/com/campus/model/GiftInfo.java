/*
 * Describes one gift with its count, point value, URL, title and subtitle, all kept as Strings.
 */
package com.campus.model;

public class GiftInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String gift_num;
    public String gift_point;
    public String gift_url;
    public String gift_title;
    public String gift_subtitle;
    
}

/*
 * Describes one region entry with pid and area_id links, a level, a type, a send price and pinying
 * and first_letter values, all Strings; unlike DistrictInfo it holds no list of children.
 */
package com.campus.model;

public class ProvinceInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String id;
    public String pid;
    public String created_time;
    public String modified_time;
    public String area_id;
    public String cent;
    public String level;
    public String name;
    public String type;
    public String time;
    public String send_price;
    public String pinying;
    public String first_letter;
}

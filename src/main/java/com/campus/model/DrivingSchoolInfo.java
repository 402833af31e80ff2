/*
 * Describes one driving school with contact, pricing, rating and image values; numbers such as
 * price and avg_stars stay Strings.
 */
package com.campus.model;

import java.util.ArrayList;

public class DrivingSchoolInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String id;
    public String name;
    public String address;
    public String phone;
    public String people_num;
    public String grades;
    public String content;
    public String price;
    public String avg_stars;
    public String rebate_rete;
    public String img;
    /**
     * img_num is a separate String, and nothing here ties it to this list's size.
     */
    public ArrayList<ImageInfo> img_list;
    public String img_num;
    
}

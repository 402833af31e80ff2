/*
 * Describes one image by id, dc_id, name, URL and time; DrivingSchoolInfo keeps these in img_list.
 */
package com.campus.model;

public class ImageInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String id;
    public String dc_id;
    public String name;
    public String url;
    public String time;
    
}

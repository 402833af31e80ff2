/*
 * Holds school header strings such as name, price, phone and class. dt_id alone starts as an empty
 * string, while every other field starts null.
 */
package com.campus.model;

/**
 * 学校头部信息
 */
public class SchoolHeaderInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;
    public String id;
    public String dt_id = "";
    public String img;
    public String name;
    public String price;
    public String phone;
    public String school_name;
    public String class_name;
    public String car_name;
    public String type_name;
    public String study_status;
}

/*
 * Serializable coach profile whose ratings and counts, such as avg_stars, people_num and
 * bespeak_num, are strings. Images come as a list of ImageInfo, and one DrivingCoachCommentInfo is
 * nested.
 */
package com.campus.model;

import java.util.ArrayList;

public class CoachInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;

    public String id;
    public String face;
    public String name;
    public String phone;
    public String abstract1;
    public String sex;
    public String age;
    public String start_time;
    public String end_time;
    public String work_time;
    public String avg_stars;
    public String class_name;
    public String type_name;
    public String car_name;
    public String people_num;
    public String bespeak_num;
    public String bespeak_sum;
    public String bespeak_time;
    public ArrayList<ImageInfo> Img;
    public DrivingCoachCommentInfo DrivingCoachComment;
}

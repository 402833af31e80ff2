/*
 * Describes one topic post with its author, images and praise state; its counts are Strings.
 */
package com.campus.model;

import java.util.ArrayList;

public class MineTopicInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String id;
    public String user_id;
    public String school_id;
    public String type_id;
    /**
     * Unlike the other values, time is a primitive long, so it is 0 rather than null when never
     * set.
     */
    public long time;
    public String title;
    public String content;
    public String view_num;
    public String praise_num;
    public String comment_num;
    public String current_time;
    public String first_pid;
    public UserInfo User;
    public ArrayList<TopicImageInfo> TopicImg;
    public UserPraiseInfo UserPraise;
    
}

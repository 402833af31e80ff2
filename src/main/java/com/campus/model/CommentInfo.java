/*
 * Holds one comment with its author, attached images and nested replies; every scalar value,
 * including the service and quality ratings and both timestamps, is kept as a String that callers
 * must parse.
 */
package com.campus.model;

import java.util.ArrayList;

public class CommentInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String id;
    public String created_time;
    public String modified_time;
    public String user_id;
    public String shop_id;
    public String goods_id;
    public String order_sn;
    public String address;
    public String comment_service;
    public String comment_quality;
    public String content;
    public String pid;
    /**
     * User and oldUser are separate UserInfo references, and either stays null unless assigned.
     */
    public UserInfo User;
    public UserInfo oldUser;
    public ArrayList<CommentImageInfo> CommentImg;
    /**
     * A list of the same type, so comments can nest to any depth; it is null unless assigned.
     */
    public ArrayList<CommentInfo> children;
    
}

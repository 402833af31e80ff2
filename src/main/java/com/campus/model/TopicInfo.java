package com.campus.model;

import java.util.ArrayList;

/**
 * One topic post with its images, its author and its praise data.
 */
public class TopicInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    /**
     * Capitalised names match the response keys; null when no images are sent.
     */
    public ArrayList<TopicImageInfo> TopicImg; //图片集合
    public UserInfo User; //用户
    public UserPraiseInfo UserPraise;
    public String id; //动态id
    public String comment_num; //评论数量
    public String school_id; //学校id
    public String praise_num; //点赞数量
    public String user_id; //用户id
    public String view_num; //浏览量
    public String title; //标题
    public String content; //*内容
    public String time; //*发表时间
    public String type_id; //*类型
    /**
     * Time sent with the response, kept beside time so the age of the post can be worked out.
     */
    public String current_time; //当前时间
    /**
     * Used only when the entry is a comment: it holds the top-level parent.
     */
    public String first_pid; //*一级评论父级(是评论时候使用)
}

/*
 * Holds one school comment as strings: ids, three star ratings, driving fields and content. It
 * also holds a UserInfo in the capitalized field User, separate from the user_id string.
 */
package com.campus.model;

/**
 * 学校评论列表信息
 */
public class SchoolCommentInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;
    public String id;
    public String dc_id;
    public String time_stars;
    public String site_stars;
    public String through_stars;
    public String driving_id;
    public String user_id;
    public String driving_type;
    public String content;

    public UserInfo User;
}

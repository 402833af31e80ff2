/*
 * Holds one topic comment: its id and comment_msg, plus user_id, user_name and school_name
 * strings.
 */
package com.campus.model;

public class TopicCommentInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public String user_name;
    public String id;
    public String comment_msg;
    public String school_name;
    public String user_id;
}

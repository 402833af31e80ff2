/*
 * Pairs a school_id with a user_id, both held as strings.
 */
package com.campus.model;

/**
 * 初始化用户id和学校id信息
 */
public class UserIDInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public String school_id;
    public String user_id;
}

/*
 * Pairs an int code with a UserInfo payload in the field data.
 */
package com.campus.model;

public class UserRequestInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public int code; //判断结果
    public UserInfo data;
}

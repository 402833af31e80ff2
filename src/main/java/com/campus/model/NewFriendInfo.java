/*
 * Holds a user id, name and face, an add_user value and a message for one entry, all Strings.
 */
package com.campus.model;

public class NewFriendInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String user_id;
    public String user_name;
    public String user_face;
    public String add_user;
    public String user_message;
    
}

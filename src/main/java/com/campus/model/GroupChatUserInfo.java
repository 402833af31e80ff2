/*
 * Holds a nick and face value for GroupChatInfo.user; this field is nick, while the distribution
 * type uses nickname.
 */
package com.campus.model;

public class GroupChatUserInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String nick;
    public String face;
    
}

/*
 * Holds a friend id, a UserInfo created eagerly so it is non-null after construction, and a
 * selection flag that starts false.
 */
package com.campus.model;

public class FriendInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String friend_id;
    public UserInfo user = new UserInfo();
    public boolean isCheck = false;
    
}

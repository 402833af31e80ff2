/*
 * Holds a nickname and face value, used by GroupChatInfo.user_distribution.
 */
package com.campus.model;

public class GroupChatDistributionInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String nickname;
    public String face;
    
}

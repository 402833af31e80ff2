/*
 * Describes one group chat by id and name, with user, shop and user_distribution parts, each of
 * which may be null.
 */
package com.campus.model;

public class GroupChatInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String id;
    public String name;
    public GroupChatUserInfo user;
    public GroupChatShopInfo shop;
    public GroupChatDistributionInfo user_distribution;
    
}

/*
 * Holds a shop name and logo, used by GroupChatInfo.shop.
 */
package com.campus.model;

public class GroupChatShopInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String shop_name;
    public String shop_logo;
    
}

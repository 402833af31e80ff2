/*
 * Wraps a list of FriendInfo entries, null unless assigned.
 */
package com.campus.model;

import java.util.ArrayList;

public class FriendPageInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public ArrayList<FriendInfo> list;
    
}

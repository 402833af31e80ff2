/*
 * Wraps a list of MineTopicInfo entries, null unless assigned.
 */
package com.campus.model;

import java.util.ArrayList;

public class MineTopicPageInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public ArrayList<MineTopicInfo> list;
    
}

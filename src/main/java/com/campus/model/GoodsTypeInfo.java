/*
 * Holds one goods category whose child list of the same type forms a tree; level and is_enabled
 * are Strings.
 */
package com.campus.model;

import java.util.ArrayList;

public class GoodsTypeInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String id;
    public String pid;
    public String name;
    public String is_enabled;
    public String level;
    public String created_time;
    public String modified_time;
    public ArrayList<GoodsTypeInfo> child;
    
}

/*
 * Holds an id and name pair for one commodity class.
 */
package com.campus.model;

public class MallCommodityClassInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String id;
    public String name;
    
}

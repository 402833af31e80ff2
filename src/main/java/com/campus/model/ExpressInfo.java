/*
 * Holds an id and name pair, both kept as Strings.
 */
package com.campus.model;

public class ExpressInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String id;
    public String name;
    
}

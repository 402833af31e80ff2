/*
 * Holds a bc_id and name pair for one type class.
 */
package com.campus.model;

public class MallTypeClassInfo extends BaseInfo {
    
    private static final long serialVersionUID = 1L;
    public String bc_id;
    public String name;
    
}

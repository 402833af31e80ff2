/*
 * Wraps a list of ExpressInfo entries, null unless assigned.
 */
package com.campus.model;

import java.util.ArrayList;

public class ExpressPageInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public ArrayList<ExpressInfo> list;
    
}

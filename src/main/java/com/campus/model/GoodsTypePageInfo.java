/*
 * Pairs a String code with a data list of GoodsTypeInfo entries.
 */
package com.campus.model;

import java.util.ArrayList;

public class GoodsTypePageInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String code;
    public ArrayList<GoodsTypeInfo> data;
    
}

/*
 * Pairs a String code with a list of MallShopInfo entries, null unless set.
 */
package com.campus.model;

import java.util.ArrayList;

public class MallTypePageInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String code;
    public ArrayList<MallShopInfo> list;
    
}

/*
 * Pairs a String code with a list of ProvinceInfo entries, null unless set.
 */
package com.campus.model;

import java.util.ArrayList;

public class ProvicePageInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String code;
    public ArrayList<ProvinceInfo> list;
    
}

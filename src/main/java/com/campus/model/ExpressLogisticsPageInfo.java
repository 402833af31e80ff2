/*
 * Pairs a String code with a list of ExpressLogisticsInfo entries, null unless set.
 */
package com.campus.model;

import java.util.ArrayList;

public class ExpressLogisticsPageInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String code;
    public ArrayList<ExpressLogisticsInfo> list;
    
}

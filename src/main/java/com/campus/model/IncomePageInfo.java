/*
 * Wraps a return_data list of IncomeInfo, null unless set.
 */
package com.campus.model;

import java.util.ArrayList;

public class IncomePageInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public ArrayList<IncomeInfo> return_data;
    
}

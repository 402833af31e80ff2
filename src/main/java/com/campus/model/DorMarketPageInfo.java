/*
 * Wraps a return_data list of DorMarketInfo, null unless assigned.
 */
package com.campus.model;

import java.util.ArrayList;

public class DorMarketPageInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public ArrayList<DorMarketInfo> return_data;
    
}

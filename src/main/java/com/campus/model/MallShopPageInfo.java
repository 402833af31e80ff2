/*
 * Carries two MallShopInfo lists, return_data and data, each null unless assigned.
 */
package com.campus.model;

import java.util.ArrayList;

public class MallShopPageInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public ArrayList<MallShopInfo> return_data;
    public ArrayList<MallShopInfo> data;
    
}

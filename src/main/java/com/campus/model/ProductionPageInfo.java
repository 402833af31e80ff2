/*
 * Carries one ShopProductionInfo in data or a return_data list of them; members that are not
 * assigned stay null.
 */
package com.campus.model;

import java.util.ArrayList;

public class ProductionPageInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public ShopProductionInfo data;
    public ArrayList<ShopProductionInfo> return_data;
    
}

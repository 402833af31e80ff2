/*
 * Bundles a hot item, a New item and a roll_imgs list of CommodityInfo, none of them initialized
 * here.
 */
package com.campus.model;

import java.util.ArrayList;

public class CommodityPageInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public CommodityInfo hot;
    public CommodityInfo New;
    public ArrayList<CommodityInfo> roll_imgs;
    
}

/*
 * Groups a code, one shop in info, a ShopProductionInfo list and a MallLikeInfo pair, all null
 * unless assigned.
 */
package com.campus.model;

import java.util.ArrayList;

public class MallPageInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String code;
    public MallShopInfo info;
    public ArrayList<ShopProductionInfo> list;
    public MallLikeInfo like;
    
}

/*
 * Groups district, shop and goods lists; goods_list and data share the DistrictGoodsInfo type, and
 * each list stays null unless set.
 */
package com.campus.model;

import java.util.ArrayList;

public class DistrictPageInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public ArrayList<DistrictInfo> list;
    public ArrayList<ShopInfo> shop_list;
    public ArrayList<DistrictGoodsInfo> goods_list;
    public ArrayList<DistrictGoodsInfo> data;
    
}

/*
 * Holds two ShopRecommendInfo entries named last and next, both null until assigned.
 */
package com.campus.model;

//店铺详情推荐店铺
public class ShopRecommendShopListInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public ShopRecommendInfo last;
    public ShopRecommendInfo next;
}

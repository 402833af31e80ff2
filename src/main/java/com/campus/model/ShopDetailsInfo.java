/*
 * Gathers a shop's detail fields, its goods as ShopProductionInfo entries, and a
 * ShopRecommendShopListInfo holding last and next recommended shops. Every score, every count and
 * the is_collect flag are kept as strings.
 */
package com.campus.model;

import java.util.ArrayList;

//店铺详情
public class ShopDetailsInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public ArrayList<ShopProductionInfo> goods_list;
    public ShopRecommendShopListInfo like;
    public String shop_id; //店铺id
    public String shop_logo; //店铺logo
    public String shop_address; //店铺地址
    public String shop_name; //名字
    public String shop_profile; //店铺简介
    public String comment_quality; //服务质量评分
    public String comment_service; //配送服务评分
    public String comment_num; //评论数量
    public String is_collect; //是否被当前用户收藏
    public String phone;
}

package com.campus.model;

/**
 * Short shop profile used for the previous and next shop entries.
 */
public class ShopRecommendInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public String shop_id; //店铺id
    public String shop_address; //店铺地址
    public String shop_logo; //店铺图标
    public String shop_name; //店铺名
    public String shop_profile; //店铺简介
    public String comment_quality; //店铺服务评价
    public String comment_service; //店铺送达时间
    public String comment_num; //评论数
}

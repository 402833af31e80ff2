/*
 * Holds a full goods record with prices, counts, images, flags such as is_new, is_hot, is_shelve
 * and is_deleted, type ids, ratings and timestamps. Every flag and number is a String, so a check
 * such as is_deleted needs a string or parsed comparison rather than a boolean test.
 * OrderGoodsInfo.goods refers to this type.
 */
package com.campus.model;

public class OrderGoodsNextInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String id;
    public String shop_id;
    public String goods_name;
    public String market_price;
    public String sale_price;
    public String sale_num;
    public String goods_index_img;
    public String is_new;
    public String is_hot;
    public String is_recommend;
    public String is_shelve;
    public String double_nine_coin;
    public String parameter;
    public String comment_num;
    public String comment_service;
    public String comment_quality;
    public String goods_num;
    public String barcode_ids;
    public String is_verify;
    public String is_deleted;
    public String goods_type_id;
    public String goods_type_top_id;
    public String view_num;
    public String is_free_send;
    public String is_enabled;
    public String created_time;
    public String modified_time;
    
}

/*
 * Holds one goods item's prices, counts and flags as strings, together with a ShopInfo in the
 * field shop.
 */
package com.campus.model;

public class ShoppingInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;
    public String goods_id;
    public String goods_index_img;
    public String market_price;
    public String sale_price;
    public String shop_id;
    public String comment_quality;
    public String goods_name;
    public String sale_num;
    public String cart_count;
    public String double_nine_coin;
    public String comment_num;
    public String view_num;
    public String parameter;
    public String goods_num;
    /**
     * An int here, unlike the String is_collect in ShopProductionInfo, so an unset value reads as
     * 0.
     */
    public int is_collect;
    public String is_free_send;

    public ShopInfo shop;
}

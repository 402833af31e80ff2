/*
 * Describes one goods line of an order (OrderInfo keeps these in OrderGoods): ids, name, image,
 * market and goods prices, quantity and flags, all as Strings, plus a nested OrderGoodsNextInfo.
 */
package com.campus.model;

public class OrderGoodsInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String id;
    public String order_id;
    public String goods_id;
    public String goods_school_relation_id;
    public String goods_name;
    public String goods_index_img;
    public String market_price;
    public String goods_price;
    public String goods_num;
    public String is_free_send;
    public String extend_user_id;
    public String is_comment;
    public String created_time;
    public String modified_time;
    /**
     * Holds a separate, fuller goods record that stays null unless assigned.
     */
    public OrderGoodsNextInfo goods;
    
}

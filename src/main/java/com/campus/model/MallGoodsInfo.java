/*
 * Describes one goods item with shop and type ids, a name, small and index images, two prices, a
 * time and a sale count, all Strings.
 */
package com.campus.model;

public class MallGoodsInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String goods_id;
    public String shop_id;
    public String goods_type_id;
    public String goods_name;
    public String goods_small_img;
    public String goods_index_img;
    public String market_price;
    public String sale_price;
    public String created_time;
    public String sale_num;
    
}

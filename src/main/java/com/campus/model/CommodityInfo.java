/*
 * Describes one goods item with its shop link, two prices, an image, a time and view and sale
 * counters, all held as Strings.
 */
package com.campus.model;

public class CommodityInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String goods_id;
    public String shop_id;
    public String goods_name;
    public String market_price;
    public String sale_price;
    public String created_time;
    public String goods_index_img;
    public String view_num;
    public String sale_num;
    
}

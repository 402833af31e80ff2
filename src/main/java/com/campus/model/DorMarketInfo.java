/*
 * Describes one goods item with shop id, two prices, sale count and service and quality ratings,
 * all kept as Strings.
 */
package com.campus.model;

public class DorMarketInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String goods_id;
    public String shop_id;
    public String goods_name;
    public String goods_index_img;
    public String market_price;
    public String sale_price;
    public String sale_num;
    public String comment_quality;
    public String comment_service;
    public String created_time;
    
}

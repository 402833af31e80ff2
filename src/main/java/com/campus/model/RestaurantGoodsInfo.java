/*
 * Holds one restaurant goods entry. Every field is a String, including counts, prices and the
 * is_special flag, so callers must parse them.
 */
package com.campus.model;

public class RestaurantGoodsInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public String goods_id;
    public String goods_name;
    public String goods_index_img;
    public String sale_num;
    public String is_special;
    public String sale_price;
    public String special_price;
}

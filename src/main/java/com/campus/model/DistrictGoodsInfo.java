/*
 * Merges display-entry values (image path, name, URL, sort, enabled flag, type) with goods values
 * (ids, names, images, prices, sale count) in one flat record. Every value, including sort and
 * is_enabled, is a String, so ordering or flag checks need parsing first.
 */
package com.campus.model;

public class DistrictGoodsInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String id;
    public String img_path;
    public String name;
    public String http_url;
    public String sort;
    public String is_enabled;
    public String type;
    public String school_id;
    public String goods_id;
    public String goods_type_id;
    public String goods_name;
    public String goods_small_img;
    public String goods_index_img;
    public String market_price;
    public String sale_price;
    public String created_time;
    public String modified_time;
    public String shop_id;
    public String sale_num;
    
}

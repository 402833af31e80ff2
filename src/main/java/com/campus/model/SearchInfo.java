/*
 * Holds one search record as strings: id, the search_num count, shop and goods names, and time.
 */
package com.campus.model;

public class SearchInfo extends BaseInfo {
    private static final long serialVersionUID = 1L;

    public String id;
    public String search_num;
    public String shop_name;
    public String goods_name;
    public String time;
}

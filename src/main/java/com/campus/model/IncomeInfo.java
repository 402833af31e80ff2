/*
 * Flattens an income record and its shop into one object: the income_table_ fields hold the income
 * row and the shop_table_ fields hold the shop row. Money, ids and times are all Strings, so
 * amounts need parsing before any arithmetic.
 */
package com.campus.model;

public class IncomeInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String income_table_id;
    public String income_table_is_delete;
    public String income_table_object_id;
    public String income_table_type;
    public String income_table_money;
    public String income_table_order_sn;
    public String income_table_created_time;
    public String shop_table_id;
    public String shop_table_phone;
    public String shop_table_school_id;
    public String shop_table_area_id;
    public String shop_table_shop_name;
    public String shop_table_shop_address;
    public String shop_table_shop_logo;
    
}

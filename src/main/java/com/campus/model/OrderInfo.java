/*
 * Describes one order: place and user ids, contact and delivery details, payment, refund and send
 * states with their times, the shop and the goods lines. Every state, price and time is a String,
 * so any comparison or sum needs parsing.
 */
package com.campus.model;

import java.util.ArrayList;

public class OrderInfo extends BaseInfo{
    
    private static final long serialVersionUID = 1L;
    public String id;
    public String school_id;
    public String district_id;
    public String building_id;
    public String user_id;
    public String user_name;
    public String user_address;
    public String user_phone;
    public String user_time;
    public String shop_id;
    public String pay_id;
    public String pay_price;
    public String order_sn;
    public String created_time;
    public String modified_time;
    public String status;
    public String business_type;
    public String order_type;
    public String is_user_confirm;
    public String user_refund_reason;
    public String is_shop_refund;
    public String shop_refund_reason;
    public String is_send_site;
    public String send_start_time;
    public String send_complete_time;
    public String send_status;
    public String pay_status;
    public String pay_time;
    public String send_price;
    public String is_delete;
    public String shop_dispose_time;
    public String is_user_refund;
    public String refund_status;
    public String refund_time;
    public String is_receive;
    public String confirm_receipt_time;
    public String send_type;
    /**
     * Shop and OrderGoods are nested objects that stay null unless assigned, so callers check them
     * before walking into them.
     */
    public ShopInfo Shop;
    public String over_time;
    public String dinner_num;
    public String comment_time;
    /**
     * Each OrderGoodsInfo entry may carry its own goods record in turn.
     */
    public ArrayList<OrderGoodsInfo> OrderGoods;
    
}

/*
 * Holds one shop and goods relation as strings: rebate, final_income, send_price, status and
 * school_id, plus created and modified times.
 */
package com.campus.model;

public class ShopRelationInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;
	public String id;
	public String shop_id;
	public String goods_id;
	public String rebate;
	public String final_income;
	public String created_time;
	public String modified_time;
	public String send_price;
	public String status;
	public String school_id;
}

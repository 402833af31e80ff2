/*
 * Serializable cart line holding ids, a goods count and nested goods, shop and school-relation
 * objects.
 */
package com.campus.model;

public class CartShoppingInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;

	public String cart_id;
	public String shop_id;
	public String goods_id;
	public String goods_num;
	public String school_id;
	public String business_type;
	public String permit_sale;
	
	/**
	 * Defaults to "0" and is a String flag, not a boolean; is_change defaults to false.
	 */
	public String is_select = "0";
	public boolean is_change = false;
	
	public CartGoodsInfo goods;
	public ShopInfo shop;
	public ShopRelationInfo goods_school_relation;

}

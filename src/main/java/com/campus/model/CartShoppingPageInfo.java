/*
 * Groups one shop's cart lines under list. is_all_select is a String flag that defaults to "0".
 */
package com.campus.model;

import java.util.ArrayList;

/**
 * 单个商店信息以及该商店购物车信息
 */
public class CartShoppingPageInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;

	public String shop_id;
	public String shop_name;
	public String is_all_select = "0";
	public ArrayList<CartShoppingInfo> list;

}

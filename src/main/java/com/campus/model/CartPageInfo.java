/*
 * Holds the cart as a list of per-shop CartShoppingPageInfo groups under data.
 */
package com.campus.model;

import java.util.ArrayList;

public class CartPageInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;
	
	public ArrayList<CartShoppingPageInfo> data;

}

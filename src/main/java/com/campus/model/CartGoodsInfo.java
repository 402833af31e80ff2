/*
 * Serializable goods summary for a cart row; the prices and is_free_send are strings.
 */
package com.campus.model;

public class CartGoodsInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;

	public String goods_index_img;
	public String goods_name;
	public String market_price;
	public String sale_price;
	public String is_free_send;

}

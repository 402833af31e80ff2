/*
 * Serializable goods summary with image, name and both prices kept as strings.
 */
package com.campus.model;

public class CollectionDeliGoodsInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;
    public String goods_index_img;
    public String market_price;
    public String sale_price;
    public String goods_name;
}

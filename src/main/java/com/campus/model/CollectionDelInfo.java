/*
 * Serializable entry linking an id and goods_id to a nested Goods summary.
 */
package com.campus.model;

public class CollectionDelInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;
	
	public String id;
	public String goods_id;
	public String business_type;
	
	public CollectionDeliGoodsInfo Goods;

}

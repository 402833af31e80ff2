/*
 * Serializable entry pairing a shop_id and business_type with a nested Shop summary.
 */
package com.campus.model;

public class CollectionStoreInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;

    public String id;
    public String shop_id;
    public String business_type;
    public CollectionStoreShopInfo Shop;
}

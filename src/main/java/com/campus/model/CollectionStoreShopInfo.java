/*
 * Serializable shop summary in which the two comment scores and comment_num are strings, not
 * numbers.
 */
package com.campus.model;

public class CollectionStoreShopInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;
	
	public String shop_logo;
	public String shop_name;
	public String comment_service;
	public String comment_quality;
	public String comment_num;
}

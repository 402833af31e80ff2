/*
 * Serializable record for one order_goods_id, holding comment_service, comment_quality and content
 * as strings.
 */
package com.campus.model;

public class CommentGoodsInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;
	
	public String order_goods_id;
	public String comment_service;
	public String comment_quality;
	public String content;

}

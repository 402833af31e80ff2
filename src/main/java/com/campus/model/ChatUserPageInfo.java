/*
 * Wraps one ChatUserInfo under the field name data.
 */
package com.campus.model;

public class ChatUserPageInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;

	public ChatUserInfo data;
}

/*
 * Serializable short profile holding id, nick, sex and face, all as strings.
 */
package com.campus.model;

public class ChatFriendUserInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;
	
	public String id;
	public String nick;
	public String sex;
	public String face;
}

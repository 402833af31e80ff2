/*
 * Serializable link between user_id and friend_user_id, with the friend's short profile nested in
 * friend_user.
 */
package com.campus.model;

public class ChatFriendInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;
	
	public String id;
	public String user_id;
	public String friend_user_id;
	public String status;
	public String created_time;
	public String modified_time;
	
	public ChatFriendUserInfo friend_user;
}

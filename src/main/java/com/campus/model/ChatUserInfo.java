/*
 * Serializable user profile in which every field is a String, including numeric ones such as age,
 * money, level and invite_num, so they must be parsed before use.
 */
package com.campus.model;

public class ChatUserInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;
	
	public String id;
	public String name;
	public String nick;
	public String face;
	public String sex;
	public String email;
	public String phone;
	public String age;
	public String signature;
	public String time;
	public String status;
	public String level;
	public String money;
	public String password;
	public String type_id;
	public String invite_num;
	public String link;
	public String pay_passwork;
	public String school_id;
	public String link_view;
	public String major;
	public String pid;
	public String school_name;
}

/*
 * Serializable record holding a user's id, phone, nick and face as strings.
 */
package com.campus.model;

public class AttentionInfo extends BaseInfo {
	private static final long serialVersionUID = 1L;

    public String id;
    public String phone;
    public String nick;
    public String face;
}

/*
 * Data holder adding a public list of ChatFriendInfo entries, named data, to BaseInfo.
 */
package com.campus.model.request;

import com.campus.model.BaseInfo;
import com.campus.model.ChatFriendInfo;

import java.util.ArrayList;

public class ChatFriendRequestInfo extends BaseInfo {

	private static final long serialVersionUID = 1L;

	public ArrayList<ChatFriendInfo> data;
}

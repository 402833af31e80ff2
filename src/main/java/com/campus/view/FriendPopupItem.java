package com.campus.view;

/**
 * One entry of a FriendPopupWindow: the action id reported on selection, and its title.
 */
public class FriendPopupItem {
	final int actionId;
	final String title;

	public FriendPopupItem(int actionId, String title) {
		this.actionId = actionId;
		this.title = title;
	}
}

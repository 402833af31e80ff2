/*
 * Routes a pick in FriendFragment's add menu to a screen chosen by the second index.
 */
package com.campus.fragment;

import android.content.Intent;

import com.campus.activity.FriendListActivity;
import com.campus.activity.SearchFriendActivity;
import com.campus.view.FriendPopupWindow;

class FriendPopupItemListener implements FriendPopupWindow.PopupItemSelectListener {

	final FriendFragment friendFragment;
	
	FriendPopupItemListener(FriendFragment friendFragment) {
		this.friendFragment = friendFragment;
	}
	
	@Override
	public void onItemSelected(FriendPopupWindow mFriendPopupWindow, int paramInt1, int paramInt2) {
		this.friendFragment.addMenu.getActionItem(paramInt1);
		// A value of 1 opens SearchFriendActivity and 2 opens FriendListActivity; any other value
		// starts nothing. The first index only goes to getActionItem.
		if (paramInt2 == 1) {
			Intent searchFriendIntent = new Intent(this.friendFragment.getActivity(), SearchFriendActivity.class);
			this.friendFragment.startActivity(searchFriendIntent);
		} else if(paramInt2 == 2) {
			Intent searchFriendIntent = new Intent(this.friendFragment.getActivity(), FriendListActivity.class);
			this.friendFragment.startActivity(searchFriendIntent);
		}
	}

}

/*
 * Callback for the friend popup closing; it only writes a log line and changes no fragment state.
 */
package com.campus.fragment;

import android.util.Log;

import com.campus.view.FriendPopupWindow;

class FriendPopupDismissListener implements FriendPopupWindow.PopupDismissListener {

	final FriendFragment friendFragment;
	
	FriendPopupDismissListener(FriendFragment friendFragment) {
		this.friendFragment = friendFragment;
	}
	
	@Override
	public void onDismiss() {
		Log.i("FriendFragment", "Popupwindows Dismissed");
	}

}

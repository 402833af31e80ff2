/*
 * Shows FriendFragment's addMenu popup and passes the clicked view to show.
 */
package com.campus.fragment;

import android.view.View;

class FriendMenuClickListener implements View.OnClickListener {

	final FriendFragment friendFragment;
	
	FriendMenuClickListener(final FriendFragment friendFragment) {
		this.friendFragment = friendFragment;
	}
	
	@Override
	public void onClick(View paramView) {
		friendFragment.addMenu.show(paramView);
	}

}

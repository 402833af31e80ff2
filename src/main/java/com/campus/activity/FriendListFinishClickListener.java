/*
 * Closes the friend list screen when the bound view is tapped.
 */
package com.campus.activity;

import android.view.View;

class FriendListFinishClickListener implements View.OnClickListener {

	final FriendListActivity activity;

	FriendListFinishClickListener(FriendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

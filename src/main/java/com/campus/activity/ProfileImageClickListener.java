/*
 * Passes the clicked view to MineMessageActivity.showBirthdayPicker on each click.
 */
package com.campus.activity;

import android.view.View;

class ProfileImageClickListener implements View.OnClickListener {
	final MineMessageActivity activity;

	ProfileImageClickListener(MineMessageActivity mineMessageActivity) {
		activity = mineMessageActivity;
	}

	@Override
	public void onClick(View v) {
		activity.showBirthdayPicker(v);
	}
}

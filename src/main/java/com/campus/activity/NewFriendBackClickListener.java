/*
 * Closes the new-friend screen by finishing its activity when the attached view is clicked.
 */
package com.campus.activity;

import android.view.View;

class NewFriendBackClickListener implements View.OnClickListener {

	final NewFriendActivity activity;

	NewFriendBackClickListener(final NewFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}

}

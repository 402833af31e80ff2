/*
 * Calls MoreActivity.requestLogout on each click; all the logout work happens there.
 */
package com.campus.activity;

import android.view.View;

class MoreItemClickListener implements View.OnClickListener {
	final MoreActivity activity;

	MoreItemClickListener(MoreActivity moreActivity) {
		activity = moreActivity;
	}

	@Override
	public void onClick(View arg0) {
		activity.requestLogout();
	}
}

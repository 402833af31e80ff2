/*
 * Forwards each click to the order screen's validateAndCommit; the listener holds no state and
 * performs no checks of its own.
 */
package com.campus.activity;

import android.view.View;

class CommitOrderRefreshClickListener implements View.OnClickListener {
	final CommitOrderActivity activity;

	CommitOrderRefreshClickListener(CommitOrderActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onClick(View view) {
		activity.validateAndCommit();
	}
}

/*
 * Re-runs CoachListActivity's search when the reload view is clicked.
 */
package com.campus.activity;

import android.view.View;

class CoachListReloadListener implements
		View.OnClickListener {

	final CoachListActivity activity;

	CoachListReloadListener(CoachListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.search();
	}
}

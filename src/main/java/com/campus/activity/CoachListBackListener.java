/*
 * Closes CoachListActivity by calling finish() when the back view is clicked.
 */
package com.campus.activity;

import android.view.View;

class CoachListBackListener implements View.OnClickListener {

	final CoachListActivity activity;

	CoachListBackListener(CoachListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

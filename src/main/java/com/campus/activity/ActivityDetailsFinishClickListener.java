/*
 * Closes the activity details screen when the bound view is tapped.
 */
package com.campus.activity;

import android.view.View;

class ActivityDetailsFinishClickListener implements View.OnClickListener {

	final ActivityDetailsActivity activity;

	ActivityDetailsFinishClickListener(ActivityDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}

/*
 * Forwards a click to the outings service activity's validateForm and keeps no state of its own.
 */
package com.campus.activity;

import android.view.View;

class OutingsServiceRefreshClickListener implements View.OnClickListener {

	final OutingsServiceActivity activity;

	OutingsServiceRefreshClickListener(final OutingsServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.validateForm();
	}

}

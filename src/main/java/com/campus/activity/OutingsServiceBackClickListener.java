/*
 * Finishes the outings service activity when the attached back view is clicked; the class keeps no
 * state.
 */
package com.campus.activity;

import android.view.View;

class OutingsServiceBackClickListener implements View.OnClickListener {

	final OutingsServiceActivity activity;

	OutingsServiceBackClickListener(final OutingsServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}

}

/*
 * Finishes the OpeanDormitoryActivity passed in at construction when its view is tapped, which
 * closes that screen.
 */
package com.campus.activity;

import android.view.View;

class OpenDormitoryBackClickListener implements View.OnClickListener {

	final OpeanDormitoryActivity activity;

	OpenDormitoryBackClickListener(final OpeanDormitoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}

}

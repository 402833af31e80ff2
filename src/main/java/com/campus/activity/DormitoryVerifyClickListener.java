/*
 * Forwards a click to the dormitory activity's validateForm and keeps no state; any checking and
 * sending happens there.
 */
package com.campus.activity;

import android.view.View;

class DormitoryVerifyClickListener implements View.OnClickListener {

	final OpeanDormitoryActivity activity;

	DormitoryVerifyClickListener(final OpeanDormitoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.validateForm();
	}

}

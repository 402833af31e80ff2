/*
 * Forwards a click on the view it is attached to into the dormitory activity's validatePhone step
 * and holds no state of its own.
 */
package com.campus.activity;

import android.view.View;

class DormitoryActionClickListener implements View.OnClickListener {

	final OpeanDormitoryActivity activity;

	DormitoryActionClickListener(final OpeanDormitoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.validatePhone();
	}

}

/*
 * Closes the mall screen when the bound view is tapped.
 */
package com.campus.activity;

import android.view.View;

class MallFinishClickListener implements View.OnClickListener {

	final MallActivity activity;

	MallFinishClickListener(MallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}

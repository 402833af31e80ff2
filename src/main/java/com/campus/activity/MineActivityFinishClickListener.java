/*
 * Closes the "my activities" screen when the bound view is tapped.
 */
package com.campus.activity;

import android.view.View;

class MineActivityFinishClickListener implements View.OnClickListener {

	final MineActivityActivity activity;

	MineActivityFinishClickListener(MineActivityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}

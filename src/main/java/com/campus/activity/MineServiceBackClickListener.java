/*
 * Closes MineServiceActivity by calling finish when the bound view is clicked.
 */
package com.campus.activity;

import android.view.View;

class MineServiceBackClickListener implements View.OnClickListener {
	final MineServiceActivity activity;

	MineServiceBackClickListener(MineServiceActivity mineServiceActivity) {
		activity = mineServiceActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

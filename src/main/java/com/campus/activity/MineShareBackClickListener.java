/*
 * Closes MineShareActivity by calling finish when the bound view is clicked.
 */
package com.campus.activity;

import android.view.View;

class MineShareBackClickListener implements View.OnClickListener {
	final MineShareActivity activity;

	MineShareBackClickListener(MineShareActivity mineShareActivity) {
		activity = mineShareActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

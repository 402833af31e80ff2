/*
 * Closes MineOrderActivity by calling finish when the bound view is clicked.
 */
package com.campus.activity;

import android.view.View;

class MineOrderBackClickListener implements View.OnClickListener {
	final MineOrderActivity activity;

	MineOrderBackClickListener(MineOrderActivity mineOrderActivity) {
		activity = mineOrderActivity;
	}

	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}

/*
 * Closes MineStoreActivity by calling finish when the bound view is clicked.
 */
package com.campus.activity;

import android.view.View;

class MineStoreBackClickListener implements View.OnClickListener {
	final MineStoreActivity activity;

	MineStoreBackClickListener(MineStoreActivity mineStoreActivity) {
		activity = mineStoreActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

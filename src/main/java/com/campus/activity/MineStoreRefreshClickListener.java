/*
 * Calls MineStoreActivity.validateAndSubmit on every click of the bound view; all the work happens
 * in that method.
 */
package com.campus.activity;

import android.view.View;

class MineStoreRefreshClickListener implements View.OnClickListener {
	final MineStoreActivity activity;

	MineStoreRefreshClickListener(MineStoreActivity mineStoreActivity) {
		activity = mineStoreActivity;
	}

	@Override
	public void onClick(View v) {
		activity.validateAndSubmit();
	}
}

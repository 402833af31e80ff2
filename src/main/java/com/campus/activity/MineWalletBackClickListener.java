/*
 * Closes MineWalletActivity by calling finish when the bound view is clicked.
 */
package com.campus.activity;

import android.view.View;

class MineWalletBackClickListener implements View.OnClickListener {
	final MineWalletActivity activity;

	MineWalletBackClickListener(MineWalletActivity mineWalletActivity) {
		activity = mineWalletActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

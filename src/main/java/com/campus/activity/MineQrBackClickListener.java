/*
 * Closes MineQRcodeActivity by calling finish when the bound view is clicked.
 */
package com.campus.activity;

import android.view.View;

class MineQrBackClickListener implements View.OnClickListener {
	final MineQRcodeActivity activity;

	MineQrBackClickListener(MineQRcodeActivity mineQRcodeActivity) {
		activity = mineQRcodeActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

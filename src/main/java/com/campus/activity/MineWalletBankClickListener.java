/*
 * Starts BankActivity from MineWalletActivity on each click without passing any extras.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class MineWalletBankClickListener implements View.OnClickListener {
	final MineWalletActivity activity;

	MineWalletBankClickListener(MineWalletActivity mineWalletActivity) {
		activity = mineWalletActivity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, BankActivity.class);
		activity.startActivity(intent);
	}
}

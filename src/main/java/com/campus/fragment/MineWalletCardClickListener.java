package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.campus.CampusApplication;
import com.campus.activity.LoginActivity;
import com.campus.activity.MineWalletActivity;

/**
 * 跳转钱包
 */
class MineWalletCardClickListener implements View.OnClickListener {
	/**
	 * Third wallet entry point with the same three float extras as the others.
	 */
	final MineFragment fragment;
	MineWalletCardClickListener(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(fragment.getActivity(), MineWalletActivity.class);
		Bundle bundle = new Bundle();
		// With no user logged in, login opens instead of the wallet.
		if (CampusApplication.getInstance().getCurrentUser() == null) {
			fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
			return;
		}
		// Balances are kept as strings on the user and parsed here; a bad number
		// throws.
		bundle.putFloat("money", Float.parseFloat(CampusApplication.getInstance().getCurrentUser().money));
		bundle.putFloat("all_money", Float.parseFloat(CampusApplication.getInstance().getCurrentUser().all_money));
		bundle.putFloat("coin_balance", Float.parseFloat(CampusApplication.getInstance().getCurrentUser().coin_balance));
		intent.putExtras(bundle);
        fragment.startActivity(intent);
	}

}

/*
 * Opens the wallet screen with the current user's money, all_money and coin_balance as float
 * extras, or the login screen when no user is set.
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.campus.CampusApplication;
import com.campus.activity.LoginActivity;
import com.campus.activity.MineWalletActivity;

/**
 * 钱包
 */
class MineWalletClickListener implements View.OnClickListener {
    final MineFragment fragment;
    MineWalletClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        // The intent and bundle are built before the login check and are dropped unused on the
        // login path.
        Intent intent = new Intent(fragment.getActivity(), MineWalletActivity.class);
        Bundle bundle = new Bundle();
        // With no user logged in, login opens instead of the wallet.
        if (CampusApplication.getInstance().getCurrentUser() == null) {
            fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
            return;
        }
        // Needs parsable numeric strings; non-numeric text throws here before the activity
        // starts.
        bundle.putFloat("money", Float.parseFloat(CampusApplication.getInstance().getCurrentUser().money));
        bundle.putFloat("all_money", Float.parseFloat(CampusApplication.getInstance().getCurrentUser().all_money));
        bundle.putFloat("coin_balance", Float.parseFloat(CampusApplication.getInstance().getCurrentUser().coin_balance));
        // The extras use the keys money, all_money and coin_balance; for example, money "12.5"
        // arrives as 12.5f.
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

}

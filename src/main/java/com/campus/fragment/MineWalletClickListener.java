package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.campus.CampusApplication;
import com.campus.activity.MineWalletActivity;

/**
 * 钱包
 */
class MineWalletClickListener implements View.OnClickListener {
    /**
     * Opens the wallet with the user's three balances passed as floats.
     */
    final MineFragment fragment;
    MineWalletClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(fragment.getActivity(), MineWalletActivity.class);
        Bundle bundle = new Bundle();
        // Needs a current user with parsable numeric strings; a null user or non-numeric text
        // throws here before the activity starts.
        bundle.putFloat("money", Float.parseFloat(CampusApplication.getInstance().getCurrentUser().money));
        bundle.putFloat("all_money", Float.parseFloat(CampusApplication.getInstance().getCurrentUser().all_money));
        bundle.putFloat("coin_balance", Float.parseFloat(CampusApplication.getInstance().getCurrentUser().coin_balance));
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

}

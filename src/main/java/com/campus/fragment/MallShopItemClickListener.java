/*
 * Opens ShopDetailActivity for a tapped shop, passing is_mall false and the shop's shop_id in a
 * Bundle.
 */
package com.campus.fragment;

import app.util.LogUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.campus.activity.ShopDetailActivity;


/**
 *  跳转至店铺的详情页
 */
class MallShopItemClickListener implements AdapterView.OnItemClickListener {

    final MallFragment fragment;

    MallShopItemClickListener(MallFragment mallFragment) {
        fragment = mallFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps at or past shops.size() open nothing, so a row after the last shop never reads
        // outside the list.
        if (position >= fragment.shops.size()) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), ShopDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_mall", false);
        bundle.putString("shop_id", fragment.shops.get(position).shop_id);
        LogUtil.logDebug(MallFragment.TAG, fragment.shops.get(position).shop_id);
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }
}

/*
 * Forwards every click to ShopDetailActivity.collectShop, the same call
 * ShopDetailPanelToggleClickListener makes; the clicked view is ignored.
 */
package com.campus.activity;

import android.view.View;

class ShopDetailPanelClickListener implements android.view.View.OnClickListener {
    final ShopDetailActivity activity;

    ShopDetailPanelClickListener(ShopDetailActivity shopdetailactivity) {
        activity = shopdetailactivity;
    }

    @Override
    public void onClick(View view) {
        activity.collectShop();
    }
}

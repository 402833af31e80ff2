/*
 * Calls collectShop on the held ShopDetailActivity for each click, exactly as
 * ShopDetailPanelClickListener does.
 */
package com.campus.activity;

import android.view.View;

class ShopDetailPanelToggleClickListener implements View.OnClickListener{
	final ShopDetailActivity activity;

    ShopDetailPanelToggleClickListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.collectShop();
    }
}

/*
 * Closes ShopProductionActivity by calling finish on it, whatever view was clicked.
 */
package com.campus.activity;

import android.view.View;

class ShopProductionCloseListener implements View.OnClickListener{
    final ShopProductionActivity activity;

    ShopProductionCloseListener(ShopProductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}

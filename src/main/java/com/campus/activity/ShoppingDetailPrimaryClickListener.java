/*
 * Forwards every click to ShoppingDetailActivity.addToCollection; what gets collected, and any
 * request sent, is decided there.
 */
package com.campus.activity;

import android.view.View;

class ShoppingDetailPrimaryClickListener implements android.view.View.OnClickListener {
    final ShoppingDetailActivity activity;

    ShoppingDetailPrimaryClickListener(ShoppingDetailActivity shoppingdetailactivity) {
        activity = shoppingdetailactivity;
    }

    @Override
    public void onClick(View view) {
        activity.addToCollection();
    }
}

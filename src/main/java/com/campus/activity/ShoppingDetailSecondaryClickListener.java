/*
 * Forwards every click to ShoppingDetailActivity.addToCart, ignoring which view was clicked.
 */
package com.campus.activity;

import android.view.View;

class ShoppingDetailSecondaryClickListener implements android.view.View.OnClickListener {
    final ShoppingDetailActivity activity;

    ShoppingDetailSecondaryClickListener(ShoppingDetailActivity shoppingdetailactivity) {
        activity = shoppingdetailactivity;
    }

    @Override
    public void onClick(View view) {
        activity.addToCart();
    }
}

/*
 * Closes ShoppingDetailActivity by calling finish on it; the clicked view is not used.
 */
package com.campus.activity;

import android.view.View;

class ShoppingDetailCloseListener implements android.view.View.OnClickListener {
    final ShoppingDetailActivity activity;

    ShoppingDetailCloseListener(ShoppingDetailActivity shoppingdetailactivity) {
        activity = shoppingdetailactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

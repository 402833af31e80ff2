/*
 * Closes ShoppingCartActivity by calling finish on it; the clicked view plays no part.
 */
package com.campus.activity;

import android.view.View;

class ShoppingCartCloseListener implements android.view.View.OnClickListener {
    final ShoppingCartActivity activity;

    ShoppingCartCloseListener(ShoppingCartActivity shoppingcartactivity) {
        activity = shoppingcartactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

/*
 * Handles a ShoppingCartActivity tab click. The clicked view must be a Button, or the cast throws.
 * It is highlighted first, and its id then selects the fragment to show.
 */
package com.campus.activity;

import android.view.View;
import android.widget.Button;

class ShoppingCartButtonClickListener implements android.view.View.OnClickListener {
    final ShoppingCartActivity activity;

    ShoppingCartButtonClickListener(ShoppingCartActivity shoppingcartactivity) {
        activity = shoppingcartactivity;
    }

    @Override
    public void onClick(View view) {
        activity.highlightTab((Button) view);
        activity.showFragmentById(view.getId());
    }
}

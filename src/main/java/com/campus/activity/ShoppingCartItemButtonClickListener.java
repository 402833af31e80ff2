/*
 * Runs the same two steps as the other shopping cart tab listeners: highlight the clicked Button,
 * then show the fragment keyed by its view id.
 */
package com.campus.activity;

import android.view.View;
import android.widget.Button;

class ShoppingCartItemButtonClickListener implements android.view.View.OnClickListener {
    final ShoppingCartActivity activity;

    ShoppingCartItemButtonClickListener(ShoppingCartActivity shoppingcartactivity) {
        activity = shoppingcartactivity;
    }

    @Override
    public void onClick(View view) {
        activity.highlightTab((Button) view);
        activity.showFragmentById(view.getId());
    }
}

/*
 * Casts the clicked view to Button for highlightTab, then passes its id to showFragmentById. A
 * view that is not a Button throws ClassCastException.
 */
package com.campus.activity;

import android.view.View;
import android.widget.Button;

class ShoppingCartRowButtonClickListener implements android.view.View.OnClickListener {
    final ShoppingCartActivity activity;

    ShoppingCartRowButtonClickListener(ShoppingCartActivity shoppingcartactivity) {
        activity = shoppingcartactivity;
    }

    @Override
    public void onClick(View view) {
        activity.highlightTab((Button) view);
        activity.showFragmentById(view.getId());
    }
}

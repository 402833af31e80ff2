/*
 * Opens ShoppingCartActivity from the product detail screen, with the extra isFrom set to "Mall"
 * on the intent.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class ShoppingCartClickListener implements View.OnClickListener {
    final ShoppingDetailActivity activity;

    ShoppingCartClickListener(ShoppingDetailActivity paramShoppingDetailActivity) {
        activity = paramShoppingDetailActivity;
    }

    public void onClick(View paramView) {
        Intent i = new Intent(activity, ShoppingCartActivity.class);
        // Only this one extra is sent; no product id travels with the launch.
        i.putExtra("isFrom", "Mall");
        activity.startActivity(i);
    }
}

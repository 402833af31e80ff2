/*
 * Opens the shopping cart from the restaurant screen.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

/**
 * Anonymous click listener that opens the shopping cart.
 */
class RestaurantCartClickListener implements View.OnClickListener {

    final RestaurantActivity activity;

    RestaurantCartClickListener(RestaurantActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, ShoppingCartActivity.class);
        // The extra isFrom is set to Deli, which marks this entry point for the cart screen.
        intent.putExtra("isFrom", "Deli");
        activity.startActivity(intent);
    }
}

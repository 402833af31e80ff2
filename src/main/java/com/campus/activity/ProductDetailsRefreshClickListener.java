/*
 * Click handler that calls addToCart again without changing isLoaded, unlike the buy button, which
 * sets it first.
 */
package com.campus.activity;

import android.view.View;

class ProductDetailsRefreshClickListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductDetailsRefreshClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addToCart();
    }
}

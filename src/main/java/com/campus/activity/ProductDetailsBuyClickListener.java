/*
 * Click handler that sets isLoaded before it calls addToCart, so a successful cart reply then
 * opens the shopping cart screen.
 */
package com.campus.activity;

import android.view.View;

class ProductDetailsBuyClickListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductDetailsBuyClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.isLoaded = true;
        activity.addToCart();
    }
}

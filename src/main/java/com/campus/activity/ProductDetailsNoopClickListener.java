/*
 * Click handler for the product details screen whose onClick is empty, so taps on its view do
 * nothing.
 */
package com.campus.activity;

import android.view.View;

class ProductDetailsNoopClickListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductDetailsNoopClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}

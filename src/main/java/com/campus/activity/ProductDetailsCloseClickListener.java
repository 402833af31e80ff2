/*
 * Click handler that closes the product details screen by finishing its activity, with no other
 * effect.
 */
package com.campus.activity;

import android.view.View;

class ProductDetailsCloseClickListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductDetailsCloseClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

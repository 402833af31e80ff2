/*
 * Click handler on the product details screen that passes the tap straight to the activity's
 * collectGoods method, with no checks of its own.
 */
package com.campus.activity;

import android.view.View;

class ProductDetailsActionClickListener implements View.OnClickListener {
    final ProductDetailsActivity activity;

    ProductDetailsActionClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.collectGoods();
    }
}

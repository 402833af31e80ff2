/*
 * Volley error callback for the product info request; it only prints the stack trace, so goodsInfo
 * stays as it was and nothing new is shown.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProductDetailsInfoErrorListener implements Response.ErrorListener {
    final ProductDetailsActivity activity;

    ProductDetailsInfoErrorListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}

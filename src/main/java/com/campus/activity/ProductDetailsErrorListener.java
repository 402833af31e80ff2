/*
 * General Volley error callback for the product details screen that prints the error's stack trace
 * and takes no other action.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProductDetailsErrorListener implements Response.ErrorListener {
    final ProductDetailsActivity activity;

    ProductDetailsErrorListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}

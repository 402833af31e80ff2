/*
 * Volley error callback for the collect request on the product details screen; it prints the stack
 * trace and changes nothing on screen.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProductDetailsCollectErrorListener implements Response.ErrorListener {
    final ProductDetailsActivity activity;

    ProductDetailsCollectErrorListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}

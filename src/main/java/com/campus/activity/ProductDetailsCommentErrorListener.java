/*
 * Volley error callback for the product comment request; it only prints the stack trace, so the
 * comments list and what is shown stay as they were.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProductDetailsCommentErrorListener implements Response.ErrorListener {
    final ProductDetailsActivity activity;

    ProductDetailsCommentErrorListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}

/*
 * Handles a failed cart-count request by printing the error only, so the cart badge keeps the
 * number it showed before.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Anonymous error listener for Cart Count Api Calls.
 */
class RestaurantCountErrorListener implements Response.ErrorListener {
    final RestaurantActivity activity;

    RestaurantCountErrorListener(RestaurantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}

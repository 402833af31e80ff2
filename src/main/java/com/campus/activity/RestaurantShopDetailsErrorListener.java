/*
 * Handles a failed shop-detail request by printing the error only, so the shop header keeps what
 * it showed before.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Anonymous error listener for Shop Detail Api Calls.
 */
class RestaurantShopDetailsErrorListener implements Response.ErrorListener {
    final RestaurantActivity activity;

    RestaurantShopDetailsErrorListener(RestaurantActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}

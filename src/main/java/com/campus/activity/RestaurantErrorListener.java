package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Anonymous error listener that only prints the stack trace.
 */
class RestaurantErrorListener implements Response.ErrorListener {
    final RestaurantActivity activity;

    RestaurantErrorListener(RestaurantActivity activity) {
        this.activity = activity;
    }


    /**
     * Generic request failure; only prints the stack trace.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}

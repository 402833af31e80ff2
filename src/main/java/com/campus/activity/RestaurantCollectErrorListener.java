/*
 * Handles a failed collect request by stopping the pull-to-refresh indicator and printing the
 * error, and it leaves the collect button's background as it was.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Anonymous error listener for Collect Api Calls.
 */
class RestaurantCollectErrorListener implements Response.ErrorListener {

    final RestaurantActivity activity;

    RestaurantCollectErrorListener(RestaurantActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        activity.refreshLayout.refreshComplete();
        error.printStackTrace();
    }
}

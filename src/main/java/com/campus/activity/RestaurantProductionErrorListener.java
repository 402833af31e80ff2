/*
 * Handles a failed product-page request by stopping the refresh indicator and hiding the loading
 * footer. It also undoes the page bump, so the next load asks for the same page again.
 */
package com.campus.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Anonymous error listener for Shop Product Retrieval Api Calls.
 */
class RestaurantProductionErrorListener implements Response.ErrorListener {

    final RestaurantActivity activity;

    RestaurantProductionErrorListener(RestaurantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.refreshLayout.refreshComplete();
        activity.footerView.setVisibility(View.GONE);
        // Page 1 is never lowered. For example, a failed page 3 sets page back to 2.
        if (activity.page > 1) {
            activity.page--;
        }
        error.printStackTrace();
    }
}

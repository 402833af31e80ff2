/*
 * Handles a failed product page load by stepping page back and printing the stack trace.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ShopProductionErrorListener implements Response.ErrorListener {
    final ShopProductionActivity activity;

    ShopProductionErrorListener(ShopProductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // page never drops below 1. Example: a failed load of page 3 returns page to 2, so the
        // next scroll-triggered load asks for page 3 again.
        if (this.activity.page > 1) {
            this.activity.page--;
        }
        error.printStackTrace();
    }
}

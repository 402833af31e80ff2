/*
 * Handles a failed shop collect request by printing the error's stack trace only, so
 * ShopDetailActivity's views and fields stay as they were.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ShopCollectErrorListener implements Response.ErrorListener {
    final ShopDetailActivity activity;

    ShopCollectErrorListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}

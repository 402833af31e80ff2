/*
 * Handles a failed shop detail load by dismissing CampusApplication's progress dialog, as the
 * success path also does, then printing the stack trace.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.campus.CampusApplication;

class ShopDetailErrorListener implements Response.ErrorListener {
    final ShopDetailActivity activity;

    ShopDetailErrorListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CampusApplication.dismissProgressDialog();
        error.printStackTrace();
    }
}

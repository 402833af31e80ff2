/*
 * Handles a failed crowd-order request by printing its stack trace. No payment is started.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MineCrowdOrderErrorListener implements Response.ErrorListener {

    final MineCrowdActivity activity;

    MineCrowdOrderErrorListener(MineCrowdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}

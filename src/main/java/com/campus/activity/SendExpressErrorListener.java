/*
 * Volley error callback for the send express company request that prints the stack trace and
 * changes nothing else.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SendExpressErrorListener implements Response.ErrorListener {

    final SendExpressActivity activity;

    SendExpressErrorListener(SendExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}

/*
 * The failure reaches only the log. No toast is shown and nothing on the screen changes, so the
 * user sees no sign of a network error.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error callback for the express-sending request; it only prints the stack trace and leaves
 * the screen open.
 */
class SendExpressCompanyErrorListener implements Response.ErrorListener {
    final SendExpressActivity activity;

    SendExpressCompanyErrorListener(SendExpressActivity sendexpressactivity) {
        activity = sendexpressactivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        volleyerror.printStackTrace();
    }
}

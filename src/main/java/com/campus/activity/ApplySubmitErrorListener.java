/*
 * Volley error callback for the application submit request; it only prints the stack trace,
 * leaving the apply screen open and unchanged.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ApplySubmitErrorListener implements Response.ErrorListener {

    final ApplyActivity activity;

    ApplySubmitErrorListener(final ApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}

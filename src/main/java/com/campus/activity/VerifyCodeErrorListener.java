/*
 * Volley error callback for the verify-code request on ApplyActivity; it only prints the stack
 * trace, so no countdown starts and the button stays as it was.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VerifyCodeErrorListener implements Response.ErrorListener {

    final ApplyActivity activity;

    VerifyCodeErrorListener(final ApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}

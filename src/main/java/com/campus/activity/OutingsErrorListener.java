/*
 * Volley error callback for the outings service screen; it only prints the error's stack trace and
 * leaves the screen's state unchanged.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OutingsErrorListener implements Response.ErrorListener {
    final OutingsServiceActivity activity;

    OutingsErrorListener(OutingsServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}

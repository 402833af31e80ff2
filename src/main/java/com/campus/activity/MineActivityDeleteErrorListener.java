/*
 * Handles a failed delete request from the "my activities" list by printing the stack trace. The
 * list and adapter stay as they were.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MineActivityDeleteErrorListener implements Response.ErrorListener {

    final MineActivityActivity activity;

    MineActivityDeleteErrorListener(MineActivityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}

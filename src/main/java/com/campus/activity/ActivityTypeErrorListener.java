/*
 * Volley error callback for the activity-type request; it only prints the stack trace, so the list
 * and the adapter stay as they were.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ActivityTypeErrorListener implements Response.ErrorListener {

    final ActivityTypeActivity activity;

    ActivityTypeErrorListener(final ActivityTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}

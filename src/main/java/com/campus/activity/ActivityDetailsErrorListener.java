/*
 * Handles a failed activity-detail request by printing the error's stack trace. Nothing on the
 * activity or the screen is changed.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ActivityDetailsErrorListener implements Response.ErrorListener {

    final ActivityDetailsActivity activity;

    ActivityDetailsErrorListener(ActivityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}

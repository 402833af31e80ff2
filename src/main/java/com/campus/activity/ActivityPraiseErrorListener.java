/*
 * Keeps the ActivityDetailsActivity it was created for, but onErrorResponse never touches it, so a
 * failed request leaves that screen exactly as it was.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error listener on the activity details screen; it only logs.
 */
class ActivityPraiseErrorListener implements Response.ErrorListener {
    final ActivityDetailsActivity activity;

    ActivityPraiseErrorListener(ActivityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only a stack trace is printed; the user gets no message.
        error.printStackTrace();
    }
}

/*
 * Volley error callback for the personal detail screen that only prints the error's stack trace,
 * so a failed request leaves the screen open and unchanged.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PersonalDetailErrorListener implements Response.ErrorListener {
    final PersonalDetailActivity activity;

    PersonalDetailErrorListener(PersonalDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}

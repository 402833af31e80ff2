/*
 * Volley error callback for the school request. It only prints the stack trace and leaves the
 * school list unchanged.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ChangeSchoolSchoolPageErrorListener implements Response.ErrorListener {

    final ChangeSchoolActivity activity;

    ChangeSchoolSchoolPageErrorListener(ChangeSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
    }
}

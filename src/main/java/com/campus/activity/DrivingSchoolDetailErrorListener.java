/*
 * Handles a failed driving school detail request by printing the Volley error's stack trace; the
 * screen keeps whatever it already shows.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DrivingSchoolDetailErrorListener implements Response.ErrorListener {
    final DrivingSchoolDetailActivity activity;

    DrivingSchoolDetailErrorListener(DrivingSchoolDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}

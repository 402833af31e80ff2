/*
 * Volley error callback for the district request. It only prints the stack trace and leaves the
 * districts and schools unchanged.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ChangeSchoolDistrictPageErrorListener implements Response.ErrorListener {

    final ChangeSchoolActivity activity;

    ChangeSchoolDistrictPageErrorListener(ChangeSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
    }
}

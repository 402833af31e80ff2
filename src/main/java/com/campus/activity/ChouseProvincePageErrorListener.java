/*
 * Error callback for the province request. It closes the shared progress dialog so the dialog does
 * not stay on screen after a failure, then prints the stack trace.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.campus.CampusApplication;

class ChouseProvincePageErrorListener implements Response.ErrorListener {

    final ChouseSchoolActivity activity;

    ChouseProvincePageErrorListener(ChouseSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        CampusApplication.dismissProgressDialog();
        volleyError.printStackTrace();
    }

}

/*
 * Handles a failed registration-step request by closing the shared progress dialog and printing
 * the error, and it leaves the screen open.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.campus.CampusApplication;

class RegisterNextErrorListener implements Response.ErrorListener {
    final RegisterNextActivity activity;

    RegisterNextErrorListener(RegisterNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CampusApplication.dismissProgressDialog();
        error.printStackTrace();
    }
}

/*
 * Volley error callback for the payment-info request of StudentRegistrationActivity. It only
 * prints the stack trace, so the user sees no message and no payment starts.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PayInfoErrorListener implements Response.ErrorListener {
    final StudentRegistrationActivity activity;

    PayInfoErrorListener(StudentRegistrationActivity paramStudentRegistrationActivity) {
        activity = paramStudentRegistrationActivity;
    }

    public void onErrorResponse(VolleyError paramVolleyError) {
        paramVolleyError.printStackTrace();
    }
}

/*
 * Error side of the confirm request from AppointmentTypeFragment.confirmOrder, which opens the
 * progress dialog this listener closes.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.campus.CampusApplication;

import app.util.LogUtil;

/**
 * Only dismisses the progress dialog and logs the error; no message is shown to the user.
 */
class AppointmentConfirmErrorListener implements Response.ErrorListener {
    final AppointmentTypeFragment fragment;

    AppointmentConfirmErrorListener(AppointmentTypeFragment appointmentTypeFragment) {
        this.fragment = appointmentTypeFragment;
    }

    public void onErrorResponse(VolleyError paramAnonymousVolleyError) {
        CampusApplication.dismissProgressDialog();
        // Logs under AppointmentTypeFragment's tag; the order list is not reloaded and the dialog
        // is closed before logging.
        LogUtil.logDebug(fragment.TAG, paramAnonymousVolleyError.toString());
    }
}

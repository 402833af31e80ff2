/*
 * Logs a failed card-binding submission with the activity's TAG. No toast is shown and the
 * activity stays open with its form intact.
 */
package com.campus.activity;

import app.util.LogUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class BindingCardSubmitErrorListener implements Response.ErrorListener {

    final BindingCardActivity activity;

    BindingCardSubmitErrorListener(BindingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.logDebug(activity.TAG, "======POST===ErrorResponse=" + error.toString());
    }
}

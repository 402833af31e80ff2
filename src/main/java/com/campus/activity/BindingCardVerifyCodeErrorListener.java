/*
 * Logs a failed verification-code request with the activity's TAG. The button stays enabled and no
 * timer starts, so it can be tapped again.
 */
package com.campus.activity;

import app.util.LogUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class BindingCardVerifyCodeErrorListener implements Response.ErrorListener {

    final BindingCardActivity activity;

    BindingCardVerifyCodeErrorListener(BindingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.logDebug(activity.TAG, "======POST===ErrorResponse=" + error.toString());
    }
}

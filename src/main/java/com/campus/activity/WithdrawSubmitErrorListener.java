/*
 * Volley error callback for the withdraw submit request; it only logs the error under the
 * activity's TAG, leaving the withdraw screen open.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.LogUtil;

class WithdrawSubmitErrorListener implements Response.ErrorListener {

    final WithdrawActivity activity;

    WithdrawSubmitErrorListener(final WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.logDebug(activity.TAG, "======POST===ErrorResponse=" + error.toString());

    }
}

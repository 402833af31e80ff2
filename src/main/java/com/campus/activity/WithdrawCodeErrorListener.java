/*
 * Volley error callback for the withdraw verify-code request; it only writes the error to the
 * debug log under the activity's TAG, so no countdown starts.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.LogUtil;

class WithdrawCodeErrorListener implements Response.ErrorListener {

    final WithdrawActivity activity;

    WithdrawCodeErrorListener(final WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.logDebug(activity.TAG, "======POST===ErrorResponse=" + error.toString());
    }
}

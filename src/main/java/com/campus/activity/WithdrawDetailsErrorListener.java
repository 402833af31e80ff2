/*
 * Volley error callback for the withdraw details request; it only logs the error under the
 * activity's TAG, so details is left as it was and the screen is not refilled.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.LogUtil;

class WithdrawDetailsErrorListener implements Response.ErrorListener {

    final WithdrawDetailsActivity activity;

    WithdrawDetailsErrorListener(final WithdrawDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.logDebug(activity.TAG, "======POST===ErrorResponse=" + error.toString());
    }
}

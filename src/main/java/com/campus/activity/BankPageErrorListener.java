/*
 * Logs a failed bound-card list request with BankActivity's TAG. bankList and the rendered cards
 * stay as they were.
 */
package com.campus.activity;

import app.util.LogUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class BankPageErrorListener implements Response.ErrorListener {

    final BankActivity activity;

    BankPageErrorListener(BankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.logDebug(activity.TAG, "======POST===ErrorResponse=" + error.toString());
    }
}

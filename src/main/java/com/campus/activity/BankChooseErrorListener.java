/*
 * Logs a failed bank-account list request through LogUtil with the activity's TAG. accountList and
 * the adapter are left untouched.
 */
package com.campus.activity;

import app.util.LogUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class BankChooseErrorListener implements Response.ErrorListener {

    final BankChooseActivity activity;

    BankChooseErrorListener(BankChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.logDebug(activity.TAG, "======POST===ErrorResponse=" + error.toString());
    }
}

/*
 * Handles a failed withdraw-record page request: it undoes the page increment made by the scroll
 * listener, hides the loading footer and logs the error.
 */
package com.campus.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.LogUtil;

class WithdrawRecordingErrorListener implements Response.ErrorListener {

    final WithdrawRecordingActivity activity;

    WithdrawRecordingErrorListener(final WithdrawRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // currentPage is rolled back here, so the next scroll retries the failed page.
        if (activity.currentPage > 1) {
            // Page 1 is never decremented, so currentPage stays at least 1. For example, a failed
            // load of page 3 returns it to 2.
            activity.currentPage--;
        }
        // Hiding the footer ends the loading indicator the scroll listener showed when the load
        // began.
        activity.footerView.setVisibility(View.GONE);
        LogUtil.logDebug(activity.TAG, "======POST===ErrorResponse=" + error.toString());
    }
}

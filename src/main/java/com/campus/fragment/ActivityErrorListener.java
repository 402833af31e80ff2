/*
 * Volley error callback for ActivityFragment requests; it only logs the error text under the
 * fragment's tag and leaves the fragment's state untouched.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.LogUtil;

class ActivityErrorListener implements Response.ErrorListener {
    final ActivityFragment activityFragment;

    ActivityErrorListener(ActivityFragment activityFragment) {
        this.activityFragment = activityFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        LogUtil.logDebug(ActivityFragment.TAG, error.toString());
    }
}

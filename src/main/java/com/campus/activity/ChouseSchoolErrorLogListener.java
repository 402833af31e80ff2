/*
 * Volley error callback that logs the error text at debug level under ChouseSchoolActivity.TAG and
 * leaves the school list unchanged.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.LogUtil;

class ChouseSchoolErrorLogListener implements Response.ErrorListener {

    final ChouseSchoolActivity activity;

    ChouseSchoolErrorLogListener(ChouseSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LogUtil.logDebug(ChouseSchoolActivity.TAG, volleyError.toString());
    }

}

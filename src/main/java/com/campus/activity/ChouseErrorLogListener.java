/*
 * Volley error callback that writes the error's text to the debug log under
 * ChouseSchoolActivity.TAG. It changes no list or view.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.LogUtil;

class ChouseErrorLogListener implements Response.ErrorListener {

    final ChouseSchoolActivity activity;

    ChouseErrorLogListener(ChouseSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        LogUtil.logDebug(ChouseSchoolActivity.TAG, volleyError.toString());
    }

}

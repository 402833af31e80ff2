/*
 * Volley error callback for the city request. It prints the stack trace and leaves the city list
 * unchanged.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ChouseCityPageErrorListener implements Response.ErrorListener {

    final ChouseSchoolActivity activity;

    ChouseCityPageErrorListener(ChouseSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
    }

}

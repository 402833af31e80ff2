/*
 * Handles a failed comment submission by printing the error only, and nothing on screen changes.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SchoolCommentErrorListener implements Response.ErrorListener {

    final SchoolCommentActivity activity;

    SchoolCommentErrorListener(SchoolCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}

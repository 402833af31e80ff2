package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SchoolCommentListErrorListener implements Response.ErrorListener {

    final SchoolCommentListActivity activity;

    SchoolCommentListErrorListener(SchoolCommentListActivity activity) {
        this.activity = activity;
    }

    /**
     * List load failed; only prints the error.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}

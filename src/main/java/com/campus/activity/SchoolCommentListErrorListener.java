package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SchoolCommentListErrorListener implements Response.ErrorListener {

    final SchoolCommentListActivity activity;

    SchoolCommentListErrorListener(SchoolCommentListActivity activity) {
        this.activity = activity;
    }

    /**
     * List load failed; steps a raised page back and prints the error.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (activity.page > 1) {
            activity.page--;
        }
        error.printStackTrace();
    }
}

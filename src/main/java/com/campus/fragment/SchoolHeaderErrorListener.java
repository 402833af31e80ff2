/*
 * Volley error handler for the learning-status fragment's school-detail request; it only prints
 * the stack trace, keeping the cached schoolHeaderInfo and studyStatus.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 请求失败时打印错误
 */
class SchoolHeaderErrorListener implements Response.ErrorListener {

    final LearningStatusFragment fragment;

    SchoolHeaderErrorListener(LearningStatusFragment learningStatusFragment) {
        fragment = learningStatusFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
    }
}

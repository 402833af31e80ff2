/*
 * Volley error handler for the learning-status fragment's pay-record request; it prints the stack
 * trace and leaves studyStatus and the adapter as they were.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 请求失败时打印错误
 */
class PayRecordErrorListener implements Response.ErrorListener {

    final LearningStatusFragment fragment;

    PayRecordErrorListener(LearningStatusFragment learningStatusFragment) {
        fragment = learningStatusFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        volleyError.printStackTrace();
    }
}

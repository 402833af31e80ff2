/*
 * Volley error callback paired with the topic comment page load of TopicDetailsActivity.
 */
package com.campus.activity;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Logs the failure, hides the loading footer and lowers an advanced page number again.
 */
class TopicCommentListErrorListener implements Response.ErrorListener {
    final TopicDetailsActivity activity;

    TopicCommentListErrorListener(TopicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        Log.i("asdfasdfasdfasdfasdf",arg0.toString());
        if (activity.footerView != null) {
            activity.footerView.setVisibility(View.GONE);
        }
        // Page 1 is never lowered, so pageNum stays at least 1. For example, a failed load of page
        // 3 sets it back to 2, and the next bottom scroll asks for page 3 again.
        if (activity.pageNum > 1) {
            activity.pageNum--;
        }

    }
}

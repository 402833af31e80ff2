/*
 * Error callback for a TopicDetailsActivity POST that only prints the stack trace, so the screen
 * shows no failure message.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TopicPostErrorListener implements Response.ErrorListener {
    final TopicDetailsActivity activity;

    TopicPostErrorListener(TopicDetailsActivity topicDetailsActivity) {
        this.activity = topicDetailsActivity;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        arg0.printStackTrace();
    }
}

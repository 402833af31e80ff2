/*
 * Error callback for a TopicDetailsActivity request that logs the Volley error text and, despite
 * its name, makes no retry or state change.
 */
package com.campus.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TopicDetailsRetryErrorListener implements Response.ErrorListener {
    final TopicDetailsActivity activity;

    TopicDetailsRetryErrorListener(TopicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        Log.i("asdfasdfasdfasdfasdf",arg0.toString());
    }
}

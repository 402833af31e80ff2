/*
 * Volley error callback for the topic detail request that only writes the error text to the log;
 * the screen keeps whatever it showed.
 */
package com.campus.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TopicDetailsErrorListener implements Response.ErrorListener {
    final TopicDetailsActivity activity;

    TopicDetailsErrorListener(TopicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        Log.i("asdfasdfasdfasdfasdf",arg0.toString());
    }
}

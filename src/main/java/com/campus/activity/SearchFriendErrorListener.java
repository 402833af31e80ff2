/*
 * Volley error callback for the friend search request; it only prints the stack trace and updates
 * nothing on screen.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchFriendErrorListener implements Response.ErrorListener {

    final SearchFriendActivity activity;

    SearchFriendErrorListener(SearchFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }

}

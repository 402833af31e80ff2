/*
 * Handles the server reply to a request made from ActivityDetailsActivity: on a code of 200 it
 * restarts comment paging at page 1, reloads the comments and empties the comment input box.
 */
package com.campus.activity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

class ActivityDetailsResponseListener implements Response.Listener<JSONObject> {

    final ActivityDetailsActivity activity;

    ActivityDetailsResponseListener(final ActivityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {

        LogUtil.logDebug(ActivityDetailsActivity.TAG, "response ACTIVITY_DETAIL: " + response);
        int resultCode;
        try {
            resultCode = response.getInt("code");
            // Any other code, or a reply without "code", leaves the comment list and the typed
            // text untouched.
            if (resultCode == 200) {
                // page is reset before loadComments, so the reload starts from the first page.
                activity.page = 1;
                activity.loadComments();
                activity.commentEdit.setText("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Success callback that, on a 200 code, reloads the topic's comment list from the first page and
 * empties commentEdit.
 */
package com.campus.activity;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class TopicReplySuccessListener implements Response.Listener<JSONObject> {
    final TopicDetailsActivity activity;

    TopicReplySuccessListener(TopicDetailsActivity topicDetailsActivity) {
        this.activity = topicDetailsActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.i("asdfasdfasdfadsfadsf", "response ACTIVITY_DETAIL: " + response);
        try {
            if (response.getInt("code") == 200) {
                // Resetting pageNum to 1 before loadComments makes TopicCommentListListener clear
                // the list, so the comments come back as a fresh first page and are not appended
                // to the old rows.
                activity.pageNum = 1;
                activity.loadComments();
                activity.commentEdit.setText("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

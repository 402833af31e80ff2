/*
 * Success callback for a page of topic comments. It parses the JSON with Gson into CommentPageInfo
 * and appends the comments to TopicDetailsActivity's list, clearing the list first when the page
 * is the first one. pageNum in the activity is the shared page cursor, and this class lowers it
 * again when a page brings no list or the code is not 200.
 */
package com.campus.activity;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.campus.model.CommentPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class TopicCommentListListener implements Response.Listener<JSONObject> {
    final TopicDetailsActivity activity;

    TopicCommentListListener(TopicDetailsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(JSONObject response) {
        Gson gson = new Gson();
        if (activity.footerView != null) {
            activity.footerView.setVisibility(View.GONE);
        }
        Log.i("asdfasdfasdfadsfadsf", "response ACTIVITY_COMMLIST: " + response);
        try {
            int code = response.getInt("code");
            if (code == 200) {
                // Page 1 means a fresh load, so old rows are cleared before the new ones are
                // added.
                if (activity.pageNum == 1)
                    activity.comments.clear();
                CommentPageInfo info = gson.fromJson(response
                        .toString(), CommentPageInfo.class);
                if (info.list != null && info != null) {
                    activity.allCommentNum.setText("全部评论(" + info.comment_num+")");
                    activity.comments.addAll(info.list);
                } else {
                    // A page without a list is treated as the end: the cursor steps back and the
                    // footer is removed, so the loading row no longer appears.
                    activity.pageNum--;
                    if (activity.footerView != null) {
                        activity.contentList.removeFooterView(activity.footerView);
                    }
                }
                activity.commentAdapter.notifyDataSetChanged();
            } else {
                // Any code other than 200 also steps the page back, so the same page is requested
                // next time.
                activity.pageNum--;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}

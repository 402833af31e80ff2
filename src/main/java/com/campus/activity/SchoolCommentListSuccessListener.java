/*
 * Merges a comment page into the school comment list. On code 200 a page-1 reply empties comments
 * first, then the parsed header info is stored and drawn and the page's list is appended. Later
 * pages append to what is already shown.
 */
package com.campus.activity;

import android.util.Log;

import com.android.volley.Response;
import com.campus.model.SchoolCommentPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class SchoolCommentListSuccessListener implements Response.Listener<JSONObject> {

    final SchoolCommentListActivity activity;

    SchoolCommentListSuccessListener(SchoolCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            Log.i("asdfsadfsdfas", response.toString());
            Gson gson = new Gson();
            if (response.getInt("code") == 200) {
                // Page 1 is set by refresh, so the old comments are removed and the adapter is
                // told at once.
                if (activity.page == 1) {
                    activity.comments.clear();
                    activity.adapter.notifyDataSetChanged();
                }
                SchoolCommentPageInfo commentInfo = gson.fromJson(response.toString(),
                        SchoolCommentPageInfo.class);
                // The header is refilled from every page reply that carries info, not only from
                // page 1.
                if (commentInfo.info != null) {
                    activity.headerInfo = commentInfo.info;
                    activity.fillHeader();
                }
                // A null list adds nothing; only a page-1 clear notifies the adapter then.
                if (commentInfo.list != null) {
                    activity.comments.addAll(commentInfo.list);
                    activity.adapter.notifyDataSetChanged();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

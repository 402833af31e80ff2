/*
 * Handles the friend search response: on code 200, Gson maps the body into SearchFriengPageInfo,
 * whose non-null data is appended to the activity's friends and shown through the adapter. Other
 * codes change nothing.
 */
package com.campus.activity;

import android.util.Log;

import app.util.ToastUtil;

import com.android.volley.Response;
import com.campus.model.SearchFriengPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class SearchFriendResponseListener implements Response.Listener<JSONObject> {

    final SearchFriendActivity activity;

    SearchFriendResponseListener(SearchFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Gson gson = new Gson();
        Log.i("asdfasdfasdfasdf", "response: " + response);
        try {
            if (response.getInt("code") == 200) {
                SearchFriengPageInfo friends = gson.fromJson(response.toString(), SearchFriengPageInfo.class);
                if (friends.data != null) {
                    activity.friends.addAll(friends.data);
                    activity.adapter.notifyDataSetChanged();
                } else {
                    // A 200 response with null data counts as no match, so the user gets a short
                    // toast saying no friend information was found.
                    ToastUtil.showShort(activity, "未查找到好友信息");
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

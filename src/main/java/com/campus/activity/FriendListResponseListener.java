/*
 * Parses the friend list reply with Gson and shows the friends in the list. This happens only when
 * the reply code is 200 and the parsed list is present.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.FriendPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

class FriendListResponseListener implements Response.Listener<JSONObject> {

    final FriendListActivity activity;

    FriendListResponseListener(FriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject result) {
        Gson gson = new Gson();
        LogUtil.logDebug(FriendListActivity.TAG, "response: " + result);
        try {
            if (result.getInt("code") == 200) {
                // The whole reply object is parsed, so FriendPageInfo must match the top-level
                // JSON.
                FriendPageInfo info = gson.fromJson(result.toString(), FriendPageInfo.class);
                if (info.list != null) {
                    // Friends are appended, not replaced, so each successful reply adds to
                    // whatever the list already holds.
                    activity.friends.addAll(info.list);
                    activity.adapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

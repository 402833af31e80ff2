/*
 * Handles the friend list fetched during login. A code of 200 with data stores the friends through
 * FriendDao.
 */
package com.campus.activity;

import android.util.Log;

import com.android.volley.Response;
import com.campus.model.request.ChatFriendRequestInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.db.FriendDao;

class LoginFriendResponseListener implements Response.Listener<JSONObject> {

    final LoginActivity activity;

    LoginFriendResponseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject result) {
        Gson gson = new Gson();
        Log.i("asdfasdfasdfasdf", "======POST===onGetFriendSuccessResponse=" + result);
        try {
            if (result.getInt("code") == 200) {
                ChatFriendRequestInfo info = gson.fromJson(result.toString(), ChatFriendRequestInfo.class);
                if (info.data != null) {
                    FriendDao.saveFriends(info.data);
                }
            }
            // closePage runs whether or not friends were saved, so the login flow always ends
            // here.
            activity.closePage();
        } catch (JSONException e) {
            e.printStackTrace();
            // A missing code field still closes the page, so the user is not stranded on the login
            // screen.
            activity.closePage();
        }
    }

}

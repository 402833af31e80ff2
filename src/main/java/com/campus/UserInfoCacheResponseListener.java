/*
 * Handles the reply to IMManager.fetchUserInfo. On code 200 with data, it first saves the user in
 * UserDao under the requested id, so ImUserInfoProvider's next lookup finds it. It then pushes a
 * RongIM UserInfo into RongIM's cache so shown names and portraits update. Other codes change
 * nothing, and parse errors are only printed.
 */
package com.campus;

import android.net.Uri;

import app.config.ApiEndpoints;
import app.db.UserDao;
import app.util.LogUtil;
import com.android.volley.Response;
import com.campus.model.ChatUserPageInfo;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.json.JSONObject;

class UserInfoCacheResponseListener implements Response.Listener<JSONObject> {

    final IMManager manager;
    /**
     * The id sent in the request; it is the key used for both UserDao and RongIM's cache.
     */
    private final String userId;

    UserInfoCacheResponseListener(IMManager manager, String userId) {
        this.manager = manager;
        this.userId = userId;
    }

    @Override
    public void onResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            LogUtil.logDebug(IMManager.TAG, response.toString());
            if (response.getInt("code") == 200) {
                ChatUserPageInfo userPageInfo = gson.fromJson(response.toString(),
                        ChatUserPageInfo.class);

                if (userPageInfo.data != null) {
                    UserDao.saveChatUser(userId, userPageInfo.data);
                    // The portrait URI is uploadUrl with the returned face path appended as plain
                    // text.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, userPageInfo.data.nick,
                            Uri.parse((ApiEndpoints.uploadUrl + userPageInfo.data.face))));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

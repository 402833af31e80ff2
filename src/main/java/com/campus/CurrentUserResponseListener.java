/*
 * Handles the reply to CurrentUserHelper.fetchUserInfo. On code 200 with a data object, it builds
 * a RongIM UserInfo from the nick and the face path and stores it in
 * CurrentUserHelper.currentUser. Parse errors and missing keys are swallowed, and other codes
 * leave currentUser unchanged.
 */
package com.campus;

import android.net.Uri;

import app.config.ApiEndpoints;
import app.util.LogUtil;
import com.android.volley.Response;
import com.campus.model.ChatUserPageInfo;
import com.google.gson.Gson;

import io.rong.imlib.model.UserInfo;

import org.json.JSONObject;

class CurrentUserResponseListener implements Response.Listener<JSONObject> {


    /**
     * The id the request was made for; any id inside the reply is not used.
     */
    private final String userId;

    CurrentUserResponseListener(String userId) {
        this.userId = userId;
    }

    @Override
    public void onResponse(JSONObject response) {
        Gson gson = new Gson();
        try {
            LogUtil.logDebug(CurrentUserHelper.TAG, response.toString());
            if (response.getInt("code") == 200) {
                ChatUserPageInfo userPageInfo = gson.fromJson(response.toString(),
                        ChatUserPageInfo.class);

                if (userPageInfo.data != null) {

                    // The portrait URI is plain string concatenation of uploadUrl and the returned
                    // face path.
                    CurrentUserHelper.currentUser = new UserInfo(userId, userPageInfo.data.nick,
                            Uri.parse((ApiEndpoints.uploadUrl + userPageInfo.data.face)));
                }
            }
        } catch (Exception e) {
        }
    }

}

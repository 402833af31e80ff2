/*
 * Handles the server reply to a password reset. A code of 200 sends the user back to the login
 * screen and closes this screen.
 */
package com.campus.activity;

import android.content.Intent;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ToastUtil;

/**
 * 找回密码响应
 *
 */
class ForgetPwdResponseListener implements Response.Listener<JSONObject> {

    final ForgetPwdActivity activity;

    ForgetPwdResponseListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject result) {
        try {
            // The server message is shown for every reply, success or not. If msg is missing, the
            // JSONException skips the code check and no navigation happens.
            ToastUtil.showShort(activity, result.getString("msg"));
            if (result.getInt("code") == 200) { // 找回密码成功
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

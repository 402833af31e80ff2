/*
 * Starts the resend countdown after the server accepts a send-code request. The verify button is
 * disabled and greyed out, and a Timer fires CountdownTimerTask every second.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.R;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

/**
 * 发送验证码响应
 *
 */
class SendCodeResponseListener implements Response.Listener<JSONObject> {

    final ForgetPwdActivity activity;

    SendCodeResponseListener(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override  public void onResponse(JSONObject result) {
        LogUtil.logDebug(ForgetPwdActivity.TAG, result.toString());
        try {
            if (result.getInt("code") == 200) {
                // The button stays disabled until ForgetPwdCountdownHandler re-enables it when the
                // count reaches zero.
                activity.getVerifyButton.setEnabled(false);
                activity.getVerifyButton.setBackgroundResource(R.drawable.border_btn_verify_gray);
                activity.timer = new Timer();
                // The first tick runs at once and then every 1000 ms. The task reaches the
                // activity through this listener's activity field.
                activity.timer.schedule(new CountdownTimerTask(this), 0, 1000);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

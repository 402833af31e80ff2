/*
 * Starts the verify-code countdown on ApplyActivity once the server accepts the code request. It
 * disables the button, switches its background and schedules ApplyCountdownTask every second.
 * ApplyCountdownHandler turns the task's messages into button updates.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.R;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

class VerifyCodeSuccessListener implements Response.Listener<JSONObject> {

    final ApplyActivity activity;

    VerifyCodeSuccessListener(final ApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtil.logDebug(activity.TAG, "======POST===SuccessResponse=" + response.toString());
        int resultCode;
        try {
            resultCode = response.getInt("code");
            if (resultCode == 200) {
                // Disabling the button first stops a second tap from sending another request while
                // the countdown runs.
                activity.getVerifyButton.setEnabled(false);
                activity.getVerifyButton.setBackgroundResource(R.drawable.border_getverify_timmer);
                activity.timer = new Timer();
                // A delay of 0 makes the first tick immediate. The timer is stored on the activity
                // so the handler can cancel it at zero.
                activity.timer.schedule(new ApplyCountdownTask(this), 0, 1000);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * On a code 200 reply to a verification-code request, disables the get-code button, swaps its
 * background and starts a Timer. The Timer runs BindingCardCountdownTask at once and then every
 * 1000 ms.
 */
package com.campus.activity;

import app.util.LogUtil;
import com.android.volley.Response;
import com.campus.R;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

class BindingCardVerifyCodeSuccessListener implements Response.Listener<JSONObject> {

    final BindingCardActivity activity;

    BindingCardVerifyCodeSuccessListener(BindingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtil.logDebug(activity.TAG, "======POST===SuccessResponse=" + response.toString());
        try {
            if (response.getInt("code") == 200) {
                activity.getVerifyButton.setEnabled(false);
                activity.getVerifyButton.setBackgroundResource(R.drawable.border_getverify_timmer);
                // The timer is kept on the activity so that BindingCardCountdownHandler can cancel
                // it at zero. The task reaches the activity through this listener's activity
                // field.
                activity.timer = new Timer();
                activity.timer.schedule(new BindingCardCountdownTask(this), 0, 1000);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Starts the withdraw verify-code countdown once the server answers with code 200. The button is
 * disabled and restyled, and WithdrawCountdownTask is scheduled every second on verifyTimer. The
 * task feeds WithdrawCountdownHandler through the activity's handler.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.R;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

class WithdrawCodeResponseListener implements Response.Listener<JSONObject> {

    final WithdrawActivity activity;

    WithdrawCodeResponseListener(final WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {

        LogUtil.logDebug(activity.TAG, "======POST===SuccessResponse=" + response.toString());
        int resultCode;
        try {
            // A reply without "code" throws JSONException, which is printed, and the button stays
            // enabled.
            resultCode = response.getInt("code");
            if (resultCode == 200) {
                activity.getVerifyButton.setEnabled(false);
                activity.getVerifyButton.setBackgroundResource(R.drawable.border_getverify_timmer);
                activity.verifyTimer = new Timer();
                // The first tick runs at once, then one every 1000 ms until the handler cancels
                // verifyTimer.
                activity.verifyTimer.schedule(new WithdrawCountdownTask(this), 0, 1000);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

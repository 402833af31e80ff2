/*
 * On code 200, reads pay_sn from the order reply and starts payment with the activity's current
 * payType and payChannel.
 */
package com.campus.activity;

import com.android.volley.Response;

import app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class MineCrowdOrderResponseListener implements Response.Listener<JSONObject> {

    final MineCrowdActivity activity;

    MineCrowdOrderResponseListener(MineCrowdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            LogUtil.logDebug(MineCrowdActivity.TAG, response.toString());
            if (response.getInt("code") == 200) {
                // payType and payChannel are read when the reply arrives, not when the order was
                // sent. A missing "pay_sn" throws JSONException, and no payment starts.
                activity.startPay(response.getString("pay_sn"), activity.payType, activity.payChannel);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

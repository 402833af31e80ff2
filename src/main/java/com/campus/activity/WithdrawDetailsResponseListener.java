/*
 * Parses a successful withdraw details reply with Gson into WithdrawDetailsPageInfo, stores its
 * data on the activity and calls fillDetails to show it. Once details is set,
 * WithdrawDetailsProgressListener lets taps through.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.WithdrawDetailsPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

class WithdrawDetailsResponseListener implements Response.Listener<JSONObject> {

    final WithdrawDetailsActivity activity;

    WithdrawDetailsResponseListener(final WithdrawDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtil.logDebug(activity.TAG, "======POST===SuccessResponse=" + response.toString());
        Gson _gson = new Gson();
        int resultCode;
        try {
            resultCode = response.getInt("code");
            // Any code other than 200 leaves details and the screen unchanged.
            if (resultCode == 200) {
                WithdrawDetailsPageInfo info = _gson.fromJson(response.toString(),
                        WithdrawDetailsPageInfo.class);
                // fillDetails is called only after this assignment, so it runs with the new value
                // in place.
                activity.details = info.data;
                activity.fillDetails();
            }
            response.getInt("code");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

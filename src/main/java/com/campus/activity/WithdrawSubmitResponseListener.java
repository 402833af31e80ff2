/*
 * Handles the withdraw submit reply: it shows the server's "msg" as a short toast, then closes the
 * withdraw screen when the code is 200.
 */
package com.campus.activity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;
import app.util.ToastUtil;

class WithdrawSubmitResponseListener implements Response.Listener<JSONObject> {

    final WithdrawActivity activity;

    WithdrawSubmitResponseListener(final WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtil.logDebug(activity.TAG, "======POST===SuccessResponse=" + response.toString());
        int resultCode;
        try {
            // The toast comes first, so the message also shows for failures. A reply without "msg"
            // throws before the code is read, and the screen stays open.
            ToastUtil.showShort(activity, response.getString("msg"));
            resultCode = response.getInt("code");
            if (resultCode == 200) {
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}

/*
 * Handles the card-binding submission reply. The server's msg is toasted, and only code 200 closes
 * BindingCardActivity, so any other code keeps the form open.
 */
package com.campus.activity;

import app.util.ToastUtil;
import app.util.LogUtil;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class BindingCardSubmitSuccessListener implements Response.Listener<JSONObject> {

    final BindingCardActivity activity;

    BindingCardSubmitSuccessListener(BindingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtil.logDebug(activity.TAG, "======POST===SuccessResponse=" + response.toString());

        try {
            // msg is read before code, so a reply without msg throws JSONException, which skips
            // both the toast and the finish.
            ToastUtil.showShort(activity, response.getString("msg"));

            if (response.getInt("code") == 200) {
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

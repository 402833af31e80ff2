package com.campus.activity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ToastUtil;

/**
 * Shows the server message and closes the apply screen once the server has taken the application.
 */
class ApplySubmitSuccessListener implements Response.Listener<JSONObject> {

    final ApplyActivity activity;

    ApplySubmitSuccessListener(final ApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            ToastUtil.showShort(activity, response.getString("msg"));
            if (response.getInt("code") == 200) {
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}

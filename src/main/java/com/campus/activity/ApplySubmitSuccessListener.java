package com.campus.activity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ToastUtil;

/**
 * Shows the server message and closes the apply screen.
 */
class ApplySubmitSuccessListener implements Response.Listener<JSONObject> {

    final ApplyActivity activity;

    ApplySubmitSuccessListener(final ApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // The screen closes whatever the code; only a missing msg keeps it open.
            ToastUtil.showShort(activity, response.getString("msg"));
            activity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}

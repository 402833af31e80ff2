/*
 * Handles the registration-step reply: the progress dialog is closed, the server's msg is toasted
 * whatever the outcome, and the screen finishes only when code is 200.
 */
package com.campus.activity;

import app.util.LogUtil;
import app.util.ToastUtil;

import com.android.volley.Response;
import com.campus.CampusApplication;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterNextSuccessListener implements Response.Listener<JSONObject> {
    final RegisterNextActivity activity;

    RegisterNextSuccessListener(RegisterNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The dialog is dismissed before parsing, so it closes even when the reply lacks msg or
        // code and a JSONException is thrown.
        CampusApplication.dismissProgressDialog();
        try {
            LogUtil.logDebug(RegisterNextActivity.TAG, response.toString());
            ToastUtil.showShort(activity, response.getString("msg"));
            if (response.getInt("code") == 200) {
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Handles a JSON reply on the personal detail screen: it logs the raw response, shows the msg
 * field as a toast, and closes the screen only when code is 200.
 */
package com.campus.activity;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ToastUtil;

class PersonalDetailResponseListener implements Response.Listener<JSONObject> {
    final PersonalDetailActivity activity;

    PersonalDetailResponseListener(PersonalDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.i("asdfasdfasdfasdf", "response: " + response);
        try {

            ToastUtil.showShort(activity,
                    response.getString("msg"));
            // Any other code leaves the screen open; a missing msg or code key throws
            // JSONException, which is caught below, so nothing else happens.
            int resCode = response.getInt("code");
            if (resCode == 200) {
                activity.finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}

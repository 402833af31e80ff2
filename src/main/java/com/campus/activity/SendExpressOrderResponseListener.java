/*
 * Success callback for the express-sending request. It reads "msg" and "code" from the server's
 * JSON, and code 200 is the only signal that closes SendExpressActivity.
 */
package com.campus.activity;

import app.util.ToastUtil;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the express-sending reply by showing the server message, then closing the screen on code
 * 200.
 */
class SendExpressOrderResponseListener implements Response.Listener<JSONObject> {
    final SendExpressActivity activity;

    SendExpressOrderResponseListener(SendExpressActivity sendexpressactivity) {
        activity = sendexpressactivity;
    }

    @Override
    public void onResponse(JSONObject jsonobject) {
        try {
            // The message is shown before the code check, so it appears for failures as well as
            // success.
            ToastUtil.showShort(activity, jsonobject.getString("msg"));
            // A missing "msg" or "code" key throws JSONException, which is only printed.
            if (jsonobject.getInt("code") == 200)
                activity.finish();
        } catch (JSONException jsonexception) {
            // Other codes and parse failures leave the form open with its input, so the user can
            // correct it and send again.
            jsonexception.printStackTrace();
        }
    }
}

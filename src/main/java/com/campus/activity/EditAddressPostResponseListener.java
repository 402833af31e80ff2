/*
 * Handles the reply to an address POST: the server's msg is shown as a toast whatever the code,
 * and the editor finishes only on code 200.
 */
package com.campus.activity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;
import app.util.ToastUtil;

class EditAddressPostResponseListener implements Response.Listener<JSONObject> {
    final EditAddressActivity activity;

    EditAddressPostResponseListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtil.logDebug(EditAddressActivity.TAG, "======POST===onSuccessResponse=" + response);
        try {
            // msg is read before code, so a reply without msg throws and skips the code check,
            // leaving the screen open.
            ToastUtil.showShort(activity, response.getString("msg"));
            int code = response.getInt("code");
            if (code == 200) {
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

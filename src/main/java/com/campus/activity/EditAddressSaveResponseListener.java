/*
 * Handles the reply to an address save: the server's msg is shown as a short toast for any code,
 * and the editor closes only when code is 200.
 */
package com.campus.activity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;
import app.util.ToastUtil;

class EditAddressSaveResponseListener implements Response.Listener<JSONObject> {
    final EditAddressActivity activity;

    EditAddressSaveResponseListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtil.logDebug(EditAddressActivity.TAG, "======POST===onSuccessResponse=" + response.toString());
        try {
            // msg must be present; without it, JSONException is thrown before code is read, so the
            // editor stays open.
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

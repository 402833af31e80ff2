/*
 * Shows the server's message after a set-default request. On code 200 it clears and reloads the
 * address list so the new default appears.
 */
package com.campus.activity;

import com.android.volley.Response;

import app.util.LogUtil;
import app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class MineAddressSetDefaultResponseListener implements Response.Listener<JSONObject> {

    final MineAddressActivity activity;

    MineAddressSetDefaultResponseListener(MineAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtil.logDebug(MineAddressActivity.TAG, "response: " + response);
        try {
            ToastUtil.showShort(activity, response.getString("msg"));
            if (response.getInt("code") == 200) {
                // The list is fetched again rather than updated locally, so each row's default
                // state comes from the server's reply.
                activity.addresses.clear();
                activity.addressAdapter.notifyDataSetChanged();
                activity.loadAddresses();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

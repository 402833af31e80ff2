/*
 * Shows the server's message for an address delete. On code 200 it empties the list and reloads
 * all addresses from the server.
 */
package com.campus.activity;

import com.android.volley.Response;

import app.util.LogUtil;
import app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class MineAddressDeleteResponseListener implements Response.Listener<JSONObject> {

    final MineAddressActivity activity;

    MineAddressDeleteResponseListener(MineAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtil.logDebug(MineAddressActivity.TAG, "response: " + response);
        try {
            ToastUtil.showShort(activity, response.getString("msg"));
            if (response.getInt("code") == 200) {
                // Clearing and notifying first removes the old rows from view while loadAddresses
                // fetches the full list again.
                activity.addresses.clear();
                activity.addressAdapter.notifyDataSetChanged();
                activity.loadAddresses();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

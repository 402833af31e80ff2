/*
 * Replaces the address list with the server's data. The list is emptied first, then on code 200 it
 * is filled from AddressPageInfo.data.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.AddressPageInfo;
import com.google.gson.Gson;

import app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class MineAddressPageResponseListener implements Response.Listener<JSONObject> {

    final MineAddressActivity activity;

    MineAddressPageResponseListener(MineAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Cleared before the code is checked, so a failed or unparseable reply leaves an empty
        // list rather than old rows.
        activity.addresses.clear();
        activity.addressAdapter.notifyDataSetChanged();
        LogUtil.logDebug(MineAddressActivity.TAG, "response: " + response);
        try {
            Gson gson = new Gson();
            if (response.getInt("code") == 200) {
                AddressPageInfo addressPageInfo = gson.fromJson(response.toString(), AddressPageInfo.class);
                // A null data array leaves the list empty, but the adapter is still notified.
                if (addressPageInfo.data != null) {
                    activity.addresses.addAll(addressPageInfo.data);
                }
                // The adapter is told again once rows are added.
                activity.addressAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

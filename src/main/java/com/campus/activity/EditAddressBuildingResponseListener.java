/*
 * Refills the address editor's building list from a server response: the old rows are cleared and
 * the adapter told at once, then on code 200 Gson maps the JSON to BuildingPageInfo and its list
 * is added.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.BuildingPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

class EditAddressBuildingResponseListener implements Response.Listener<JSONObject> {
    final EditAddressActivity activity;

    EditAddressBuildingResponseListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Gson gson = new Gson();
        // Clearing before parsing means a non-200 code, a missing list or a JSON error leaves the
        // list empty rather than showing the previous rows.
        activity.buildings.clear();
        activity.buildingAdapter.notifyDataSetChanged();
        try {
            LogUtil.logDebug(EditAddressActivity.TAG, response.toString());
            // A missing code throws JSONException, which is only printed.
            int code = response.getInt("code");
            if (code == 200) {
                BuildingPageInfo pageInfo = gson.fromJson(response.toString(), BuildingPageInfo.class);
                if (pageInfo.list != null) {
                    activity.buildings.addAll(pageInfo.list);
                    // The adapter is told again once rows are added.
                    activity.buildingAdapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

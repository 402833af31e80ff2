/*
 * Refills the address editor's campus list from a server response: rows are cleared up front, then
 * on code 200 Gson maps the JSON to DistrictPageInfo and adds its list, or shows a short
 * no-more-data toast when the list is absent.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.DistrictPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;
import app.util.ToastUtil;

class EditAddressDistrictResponseListener implements Response.Listener<JSONObject> {
    final EditAddressActivity activity;

    EditAddressDistrictResponseListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Gson gson = new Gson();
        // Clearing first means any failure path leaves the campus list empty.
        activity.districts.clear();
        activity.campusAdapter.notifyDataSetChanged();
        try {
            LogUtil.logDebug(EditAddressActivity.TAG, response.toString());
            // A non-200 code neither fills the list nor shows a toast.
            int code = response.getInt("code");
            if (code == 200) {
                DistrictPageInfo pageInfo = gson.fromJson(response.toString(),
                        DistrictPageInfo.class);
                // An empty but present list adds nothing and shows no toast; only a null list
                // triggers the toast.
                if (pageInfo.list != null) {
                    activity.districts.addAll(pageInfo.list);
                    // The adapter is told again once rows are added.
                    activity.campusAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShort(activity, "暂无更多数据");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

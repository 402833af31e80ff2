/*
 * Parses the district response with Gson and appends its districts to the activity's list. It then
 * refreshes the adapter and starts loading schools for the district at index 0.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.DistrictPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

class ChangeSchoolDistrictPageListener implements Response.Listener<JSONObject> {

    final ChangeSchoolActivity activity;

    ChangeSchoolDistrictPageListener(ChangeSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            LogUtil.logDebug(ChangeSchoolActivity.TAG, response.toString());
            Gson gson = new Gson();
            // getInt throws JSONException when code is missing or not numeric. That exception is
            // caught below and nothing changes.
            int code = response.getInt("code");
            if (code == 200) {
                // The whole response is parsed again into DistrictPageInfo, whose list field holds
                // the districts.
                DistrictPageInfo pageInfo = gson.fromJson(response.toString(),
                        DistrictPageInfo.class);
                // With a null or empty list nothing is appended and no school request starts.
                if (pageInfo.list != null && pageInfo.list.size() > 0) {
                    activity.districts.addAll(pageInfo.list);
                    activity.districtAdapter.notifyDataSetChanged();
                    // The schools of the district at index 0 load by default, before the user
                    // picks any district.
                    activity.loadSchools(activity.districts.get(0).area_id);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

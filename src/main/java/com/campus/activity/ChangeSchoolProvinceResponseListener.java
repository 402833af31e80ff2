/*
 * Parses the city response with Gson into hot cities and the full city list and appends them to
 * the activity's cityGroups and allCities. It then logs both sizes and asks the activity to sort
 * the cities.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.ProvinceRequestInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

class ChangeSchoolProvinceResponseListener implements Response.Listener<JSONObject> {

    final ChangeSchoolActivity activity;

    ChangeSchoolProvinceResponseListener(ChangeSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            LogUtil.logDebug(ChangeSchoolActivity.TAG, response.toString());
            Gson gson = new Gson();
            // A missing or non-numeric code throws JSONException, which is caught and printed with
            // no change to state.
            int code = response.getInt("code");
            if (code == 200) {
                ProvinceRequestInfo pageInfo = gson.fromJson(response.toString(),
                        ProvinceRequestInfo.class);
                // Both lists must be non-empty. If either is null or empty, neither is appended
                // and sortCities is not called.
                if (pageInfo.hot != null && pageInfo.hot.size() > 0
                        && pageInfo.list != null && pageInfo.list.size() > 0) {
                    activity.cityGroups.addAll(pageInfo.hot);
                    activity.allCities.addAll(pageInfo.list);
                    LogUtil.logDebug(ChangeSchoolActivity.TAG + "    mHotCityList",
                            activity.cityGroups.size() + "");
                    LogUtil.logDebug(ChangeSchoolActivity.TAG + "    mProvinceList", activity.allCities.size()
                            + "");
                    // sortCities is called only after both lists have been appended.
                    activity.sortCities();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

/*
 * Replaces the activity's district list with the districts parsed from the response and refreshes
 * the district adapter.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.DistrictPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

class ChouseDistrictPageListener implements Response.Listener<JSONObject> {

    final ChouseSchoolActivity activity;

    ChouseDistrictPageListener(ChouseSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Gson gson = new Gson();
        // The list is cleared and the adapter notified straight away, so old districts disappear
        // even if the response is not code 200 or fails to parse.
        activity.districts.clear();
        activity.districtAdapter.notifyDataSetChanged();
        try {
            LogUtil.logDebug(ChouseSchoolActivity.TAG, response.toString());
            // A missing or non-numeric code throws JSONException, which is caught and printed,
            // leaving the cleared list.
            int code = response.getInt("code");
            if (code == 200) {
                DistrictPageInfo districtPageInfo = gson.fromJson(
                        response.toString(), DistrictPageInfo.class);
                // A null list leaves the list empty.
                if (districtPageInfo.list != null) {
                    activity.districts.addAll(districtPageInfo.list);
                    // A second notify is needed after appending, because the first one ran on the
                    // empty list.
                    activity.districtAdapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

/*
 * Replaces the activity's school list with the schools parsed from the response and refreshes the
 * school adapter.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.SchoolPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

class ChouseSchoolPageListener implements Response.Listener<JSONObject> {

    final ChouseSchoolActivity activity;

    ChouseSchoolPageListener(ChouseSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Gson gson = new Gson();
        // Clearing and notifying before parsing removes the previous schools even when this
        // response fails to parse or is not code 200.
        activity.schools.clear();
        activity.schoolAdapter.notifyDataSetChanged();
        try {
            LogUtil.logDebug(ChouseSchoolActivity.TAG, response.toString());
            // A missing or non-numeric code throws JSONException, which is caught and printed,
            // leaving the cleared list.
            int code = response.getInt("code");
            if (code == 200) {
                SchoolPageInfo schoolPageInfo = gson.fromJson(
                        response.toString(), SchoolPageInfo.class);
                // A null list leaves the list empty.
                if (schoolPageInfo.list != null) {
                    activity.schools.addAll(schoolPageInfo.list);
                    // This second notify draws the appended schools; the first one ran on the
                    // empty list.
                    activity.schoolAdapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

/*
 * Parses the school response with Gson, appends its schools to the activity's list and refreshes
 * the school adapter.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.SchoolPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

class ChangeSchoolSchoolPageListener implements Response.Listener<JSONObject> {

    final ChangeSchoolActivity activity;

    ChangeSchoolSchoolPageListener(ChangeSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            LogUtil.logDebug(ChangeSchoolActivity.TAG, response.toString());
            Gson gson = new Gson();
            // Any code other than 200 is ignored. A missing code throws JSONException, which is
            // printed.
            int code = response.getInt("code");
            if (code == 200) {
                SchoolPageInfo pageInfo = gson.fromJson(response.toString(),
                        SchoolPageInfo.class);
                // Only a null list is skipped; an empty list is accepted. The list is appended to
                // rather than cleared, so schools already in it stay.
                if (pageInfo.list != null) {
                    activity.schools.addAll(pageInfo.list);
                    activity.schoolAdapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

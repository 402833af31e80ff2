/*
 * Parses a successful activity-detail reply with Gson into an ActivityDetailsPageInfo, stores its
 * info on the activity and asks the activity to show the detail.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.ActivityDetailsPageInfo;
import com.google.gson.Gson;

import app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ActivityDetailsPageResponseListener implements Response.Listener<JSONObject> {

    final ActivityDetailsActivity activity;

    ActivityDetailsPageResponseListener(ActivityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Gson gson = new Gson();
        LogUtil.logDebug(ActivityDetailsActivity.TAG, "response ACTIVITY_DETAIL: " + response);
        try {
            // Replies whose code is not 200 are ignored. A missing "code" key throws
            // JSONException, which is only printed.
            if (response.getInt("code") == 200) {
                ActivityDetailsPageInfo data = gson.fromJson(response.toString(), ActivityDetailsPageInfo.class);
                // When info is null, the previous activityDetail is kept, but showActivityDetail
                // still runs.
                if (data.info != null) {
                    activity.activityDetail = data.info;
                }
                activity.showActivityDetail();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

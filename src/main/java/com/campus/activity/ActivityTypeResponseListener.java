/*
 * Parses a successful activity-type reply with Gson into ActivityClassPageInfo, appends its list
 * to the screen's classList and tells classAdapter to redraw. Non-200 codes and JSON errors change
 * nothing.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.ActivityClassPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

class ActivityTypeResponseListener implements Response.Listener<JSONObject> {

    final ActivityTypeActivity activity;

    ActivityTypeResponseListener(final ActivityTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Gson gson = new Gson();
        LogUtil.logDebug(activity.TAG, "response ACTIVITY: " + response);
        int resultCode;
        try {
            resultCode = response.getInt("code");
            if (resultCode == 200) {
                // The whole reply is parsed again from its string form, rather than read field by
                // field.
                ActivityClassPageInfo info = gson.fromJson(response.toString(),
                        ActivityClassPageInfo.class);
                // Items are appended and never replace the existing ones; a null or empty list
                // adds nothing, but the adapter is still notified below.
                if (info.list != null && info.list.size() > 0) {
                    activity.classList.addAll(info.list);
                }
                activity.classAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

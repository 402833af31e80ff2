/*
 * Turns the activity-category reply into list entries: only a reply whose code is 200 is parsed
 * with Gson into ActivityClassPageInfo, its list is appended to the fragment's classList, and
 * fillClassEntries redraws the entries.
 */
package com.campus.fragment;

import app.util.LogUtil;
import com.android.volley.Response;
import com.campus.model.ActivityClassPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * 活动分类逻辑
 */
class ActivityClassResponseListener implements Response.Listener<JSONObject> {

    final ActivityFragment fragment;

    ActivityClassResponseListener(ActivityFragment activityFragment) {
        fragment = activityFragment;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        Gson gson = new Gson();
        LogUtil.logDebug(ActivityFragment.TAG, jsonObject.toString());
        try {
            if (jsonObject.getInt("code") == 200) {
                // Page 1 clears the list first so it replaces the old entries, while later pages
                // append; a 200 reply with a null list on page 1 still redraws an empty list.
                if (fragment.page == 1) {
                    fragment.classList.clear();
                }
                ActivityClassPageInfo info = gson.fromJson(jsonObject.toString(), ActivityClassPageInfo.class);
                if (info.list != null) {
                    fragment.classList.addAll(info.list);
                }
                fragment.fillClassEntries();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

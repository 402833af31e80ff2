/*
 * Merges a page of driving schools into the activity's list: it closes the refresh header, parses
 * the JSON with Gson on code 200, and replaces or extends schoolList depending on pageNo.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.DrivingSchoolPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

/**
 * DrivingSchoolActivity 驾校列表加载成功响应监听器
 */
class DrivingSchoolListResponseListener implements Response.Listener<JSONObject> {

    final DrivingSchoolActivity activity;

    DrivingSchoolListResponseListener(DrivingSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The header is closed before parsing, so it stops even when the code is not 200 or
        // parsing throws.
        activity.refreshLayout.refreshComplete();
        Gson gson = new Gson();

            LogUtil.logDebug(DrivingSchoolActivity.TAG,"response: " + response);
        try {
            int code = response.getInt("code");
            if (code == 200) {
                // Page 1 is a fresh query (the filter listeners reset pageNo to 1), so old rows
                // are cleared; page 2 and later append after the rows already there.
                if (activity.pageNo == 1) {
                    activity.schoolList.clear();
                }
                DrivingSchoolPageInfo pageInfo = gson.fromJson(response.toString(), DrivingSchoolPageInfo.class);
                if (pageInfo.list != null) {
                    activity.schoolList.addAll(pageInfo.list);
                }
                // The adapter is notified even when list is null, so a cleared page 1 shows as
                // empty.
                activity.schoolAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

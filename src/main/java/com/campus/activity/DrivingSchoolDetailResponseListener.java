/*
 * Parses the driving school detail response: on code 200, Gson maps the JSON to
 * DrivingSchoolPageInfo, its info becomes the activity's schoolInfo, any images are appended to
 * the gallery list, and showSchoolInfo renders the page.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.DrivingSchoolPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

class DrivingSchoolDetailResponseListener implements Response.Listener<JSONObject> {
    final DrivingSchoolDetailActivity activity;

    DrivingSchoolDetailResponseListener(DrivingSchoolDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            LogUtil.logDebug(DrivingSchoolDetailActivity.TAG, response.toString());
            Gson gson = new Gson();
            // getInt throws JSONException when code is missing, and the catch only prints it.
            int code = response.getInt("code");
            if (code == 200) {
                DrivingSchoolPageInfo pageInfo = gson.fromJson(response.toString(), DrivingSchoolPageInfo.class);
                // Without info the response is dropped and schoolInfo keeps its old value.
                if (pageInfo.info != null) {
                    activity.schoolInfo = pageInfo.info;
                    if (pageInfo.info.img_list != null) {
                        // Images are appended, not replaced, so a second response adds its images
                        // after those already shown.
                        activity.imageList.addAll(activity.schoolInfo.img_list);
                        activity.imageAdapter.notifyDataSetChanged();
                    }
                    activity.showSchoolInfo();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

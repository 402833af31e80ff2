/*
 * Caches the driving-school details from a reply with code 200: Gson parses the reply into
 * SchoolHeaderPageInfo, and its info becomes the fragment's schoolHeaderInfo, whose study_status
 * drives the adapter.
 */
package com.campus.fragment;

import app.util.LogUtil;
import com.android.volley.Response;
import com.campus.model.SchoolHeaderPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;


/**
 *
 * 获取驾校详情信息
 *
 */
class SchoolHeaderResponseListener implements Response.Listener<JSONObject> {

    final LearningStatusFragment fragment;

    SchoolHeaderResponseListener(LearningStatusFragment learningStatusFragment) {
        fragment = learningStatusFragment;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        try {
            LogUtil.logDebug(LearningStatusFragment.TAG, jsonObject.toString());
            Gson gson = new Gson();
            if (jsonObject.getInt("code") == 200) {
                SchoolHeaderPageInfo info =
                        gson.fromJson(jsonObject.toString(), SchoolHeaderPageInfo.class);
                // A missing info object or any other code keeps the previous cache;
                // schoolHeaderInfo is later put in the comment screen's Bundle, so this reply
                // decides what that screen receives.
                if (info.info != null) {
                    //调整缓存的数据
                    fragment.schoolHeaderInfo = info.info;
                    fragment.studyStatus = info.info.study_status;
                    fragment.adapter.setStatus(fragment.studyStatus);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

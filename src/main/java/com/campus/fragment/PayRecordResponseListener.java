/*
 * Handles the reply to a learning-status change: on code 200 the study status is advanced by one
 * and shared with MineDrivingSchoolActivity and the adapter. The confirm dialog is then shown for
 * the position given at construction. Other codes change nothing.
 */
package com.campus.fragment;

import app.util.LogUtil;
import com.android.volley.Response;
import com.campus.activity.MineDrivingSchoolActivity;
import com.campus.model.PayRecordPageInfo;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;


/**
 *
 * 处理缴费信息
 *
 */
class PayRecordResponseListener implements Response.Listener<JSONObject> {

    final LearningStatusFragment fragment;
    private final int position;

    PayRecordResponseListener(LearningStatusFragment learningStatusFragment, int position) {
        fragment = learningStatusFragment;
        this.position = position;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        LogUtil.logDebug(LearningStatusFragment.TAG, jsonObject.toString());
        Gson gson = new Gson();
        try {
            if (jsonObject.getInt("code") == 200) {
                // studyStatus is kept as a decimal string, so "2" becomes "3"; it must parse as an
                // integer.
                fragment.studyStatus = (Integer.parseInt(fragment.studyStatus) + 1 ) + "";
                MineDrivingSchoolActivity.setStudyStatus(fragment.studyStatus);
                fragment.adapter.setStatus(fragment.studyStatus);
                try {
                    PayRecordPageInfo info = gson.fromJson(jsonObject.toString(), PayRecordPageInfo.class);
                    // The dialog appears only when the reply carries a coach_id; a reply that Gson
                    // cannot parse still shows the dialog, with an empty coach id.
                    if (info.data != null && info.data.coach_id != null) {
                        fragment.showConfirmDialog(position, info.data.coach_id);
                    }
                } catch (JsonSyntaxException jse) {
                    fragment.showConfirmDialog(position, "");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

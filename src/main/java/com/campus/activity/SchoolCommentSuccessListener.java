package com.campus.activity;

import app.util.LogUtil;
import app.util.ToastUtil;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class SchoolCommentSuccessListener implements Response.Listener<JSONObject> {

    final SchoolCommentActivity activity;

    SchoolCommentSuccessListener(SchoolCommentActivity activity) {
        this.activity = activity;
    }

    /**
     * The screen closes when the comment is taken; the fixed failure text is shown when the code
     * is not 200, and the comment stays to send again.
     */
    @Override
    public void onResponse(JSONObject response) {
        try {

            LogUtil.logDebug(SchoolCommentActivity.TAG, response.toString());

            if (response.getInt("code") == 200) {
                ToastUtil.showShort(activity, response.getString("msg"));
                activity.finish();
            } else {
                ToastUtil.showShort(activity, "评论失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

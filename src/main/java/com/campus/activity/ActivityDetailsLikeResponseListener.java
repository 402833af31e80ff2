/*
 * Handles the server's JSON reply to a like request on the activity details screen. It logs the
 * reply and shows its msg field as a toast, and on code 200 it adds one to the count shown in
 * praiseText.
 */
package com.campus.activity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;
import app.util.ToastUtil;

class ActivityDetailsLikeResponseListener implements Response.Listener<JSONObject> {
    final ActivityDetailsActivity activity;

    ActivityDetailsLikeResponseListener(ActivityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {

        LogUtil.logDebug(ActivityDetailsActivity.TAG, "======POST===onSuccessResponse=" + response);
        try {

            ToastUtil.showShort(activity, response.getString("msg"));

            int resCode = response.getInt("code");
            if (resCode == 200) {//点赞成功，点赞数+1
                // The new count comes from the label's own text, so a label showing "7" becomes
                // "8".
                int count = Integer.parseInt(activity.praiseText.getText().toString().trim()) + 1;
                activity.praiseText.setText("" + count);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

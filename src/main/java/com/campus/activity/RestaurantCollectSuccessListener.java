/*
 * Handles the collect reply by stopping the refresh indicator, logging the reply and toasting the
 * server's msg. The collect button switches to its collected image only when code is 200.
 */
package com.campus.activity;

import app.util.LogUtil;
import app.util.ToastUtil;

import com.android.volley.Response;
import com.campus.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Anonymous success listener for Collect Api Calls.
 */
class RestaurantCollectSuccessListener implements Response.Listener<JSONObject> {

    final RestaurantActivity activity;

    RestaurantCollectSuccessListener(RestaurantActivity activity) {
        this.activity = activity;
    }

    public void onResponse(JSONObject response) {
        // The indicator is stopped before parsing, so it stops even if the reply lacks msg or
        // code.
        activity.refreshLayout.refreshComplete();
        LogUtil.logDebug(RestaurantActivity.TAG, "======POST===onSuccessResponse=" + response);
        try {
            ToastUtil.showShort(activity, response.getString("msg"));
            if (response.getInt("code") == 200) {
                // Only the collected image is set here, and nothing in this listener switches it
                // back.
                activity.collectButton.setBackgroundResource(R.drawable.collection_click);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

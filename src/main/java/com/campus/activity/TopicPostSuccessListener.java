/*
 * Success callback that shows the server's msg as a short toast and, on code 200, raises the count
 * shown in zanNum by one.
 */
package com.campus.activity;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.ToastUtil;

class TopicPostSuccessListener implements Response.Listener<JSONObject> {
    final TopicDetailsActivity activity;

    TopicPostSuccessListener(TopicDetailsActivity topicDetailsActivity) {
        this.activity = topicDetailsActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.i("Campus", "======POST===onSuccessResponse=" + response);
        try {
            ToastUtil.showShort(activity, response.getString("msg"));
            if (response.getInt("code") == 200) {
                // The new value comes from the displayed text: for example, "12" is trimmed,
                // parsed and increased by one, and "13" is shown.
                int nums = Integer.parseInt(activity.zanNum.getText().toString().trim()) + 1;
                activity.zanNum.setText(nums + "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}

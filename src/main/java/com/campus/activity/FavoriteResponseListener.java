/*
 * Handles the server reply to a favorite request from ShoppingDetailActivity. It logs the JSON,
 * toasts the reply's "msg" text, and on code 200 switches the activity's right icon to the
 * collection drawable.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;
import app.util.ToastUtil;

class FavoriteResponseListener implements Response.Listener<JSONObject> {
    final ShoppingDetailActivity activity;

    FavoriteResponseListener(ShoppingDetailActivity paramShoppingDetailActivity) {
        activity = paramShoppingDetailActivity;
    }

    public void onResponse(JSONObject paramJSONObject) {
        LogUtil.logDebug(ShoppingDetailActivity.TAG, "======POST===onSuccessResponse=" + paramJSONObject);

        try {
            String str = paramJSONObject.getString("msg");

            // The toast runs before the code check, so the server's message appears for every
            // reply that has a "msg" field, whether it succeeded or not.
            ToastUtil.showShort(activity, str);

            int i = paramJSONObject.getInt("code");
            if (i == 200) {
                activity.rightIcon.setBackgroundResource(R.drawable.collection_click);
            }
            return;
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
    }
}

/*
 * Handles the add-to-cart reply by toasting the server's msg. On code 200 the cart badge number is
 * raised by one locally rather than fetched again from the server.
 */
package com.campus.activity;

import app.util.LogUtil;
import app.util.ToastUtil;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Anonymous Listener for Count increment Api Calls.
 */
class RestaurantCountIncrementListener implements Response.Listener<JSONObject> {

    final RestaurantActivity activity;

    RestaurantCountIncrementListener(RestaurantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtil.logDebug(RestaurantActivity.TAG, "======POST===onSuccessResponse=" + response);
        try {
            ToastUtil.showShort(activity, response.getString("msg"));
            if (response.getInt("code") == 200) {
                // The badge text is trimmed and parsed, so it must hold a plain integer. For
                // example, "3" becomes 4 and is written back as "4".
                int count = Integer.parseInt(activity.cartCountView.getText().toString().trim()) + 1;
                activity.cartCountView.setText("" + count);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

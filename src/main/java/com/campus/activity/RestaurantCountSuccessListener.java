/*
 * Sets the cart badge from the cart-count reply and shows 0 whenever the code is not 200 or the
 * data is null.
 */
package com.campus.activity;

import app.util.LogUtil;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Anonymous success listener for Cart Count Api Calls.
 */
class RestaurantCountSuccessListener implements Response.Listener<JSONObject> {

    final RestaurantActivity activity;

    RestaurantCountSuccessListener(RestaurantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        LogUtil.logDebug(RestaurantActivity.TAG, "response : " + response);
        try {
            if (response.getInt("code") == 200) {
                // org.json's getString gives the text "null" for a JSON null, so that text is
                // compared here. Any other value is shown as it is.
                if (!response.getString("data").equals("null")) {
                    activity.cartCountView.setText(response.getString("data"));
                } else {
                    activity.cartCountView.setText("0");
                }
            } else {
                // A failed code shows 0 rather than leaving the old count on the badge.
                activity.cartCountView.setText("0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

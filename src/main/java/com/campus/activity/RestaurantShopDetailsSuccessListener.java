/*
 * Parses the shop-detail reply with Gson into ShopDetailsRequestInfo. When code is 200 and data is
 * present, it stores the data on the screen as shopDetails and calls fillShopInfo to draw it.
 */
package com.campus.activity;

import app.util.LogUtil;

import com.android.volley.Response;
import com.campus.model.request.ShopDetailsRequestInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Anonymous success listener for Shop Details Api Calls.
 */
class RestaurantShopDetailsSuccessListener implements Response.Listener<JSONObject> {

    final RestaurantActivity activity;

    RestaurantShopDetailsSuccessListener(RestaurantActivity activity) {
        this.activity = activity;
    }

    public void onResponse(JSONObject response) {
        Gson gson = new Gson();
        LogUtil.logDebug(RestaurantActivity.TAG, "response : " + response);
        try {
            if (response.getInt("code") == 200) {
                ShopDetailsRequestInfo shopInfo = gson.fromJson(
                        response.toString(), ShopDetailsRequestInfo.class);
                // A missing data object leaves the previous details in place.
                if (shopInfo.data != null) {
                    // fillShopInfo takes no argument, so shopDetails must be set before it is
                    // called.
                    activity.shopDetails = shopInfo.data;
                    activity.fillShopInfo();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Logs every reply before inspecting it. The count replaces the badge text outright, unlike
 * ShoppingDetailAddResponseListener, which increments it.
 */
package com.campus.activity;

import app.util.LogUtil;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * On a successful reply, shows the cart count from its data in the badge.
 */
class ShoppingDetailCountResponseListener implements Response.Listener<JSONObject> {
    final ShoppingDetailActivity activity;

    ShoppingDetailCountResponseListener(ShoppingDetailActivity shoppingdetailactivity) {
        activity = shoppingdetailactivity;
    }

    @Override
    public void onResponse(JSONObject jsonobject) {
        LogUtil.logDebug(ShoppingDetailActivity.TAG, (new StringBuilder("======POST===onSuccessResponse=")).append(jsonobject).toString());
        try {
            // Non-200 replies leave the badge as is. A missing code or data field throws
            // JSONException, which is printed. getString also turns a numeric data value such as 5
            // into "5".
            if (jsonobject.getInt("code") == 200) {
                activity.cartNumText.setText(jsonobject.getString("data"));
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }
}

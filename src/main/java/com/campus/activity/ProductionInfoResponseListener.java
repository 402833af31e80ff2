/*
 * Handles the product-detail reply for ShoppingDetailActivity. It logs the JSON and, on code 200,
 * maps it onto ProductionPageInfo with Gson, stores its data in the activity's shopInfo, and asks
 * the activity to bind the page.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.ProductionPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

class ProductionInfoResponseListener implements Response.Listener<JSONObject> {
    final ShoppingDetailActivity activity;

    ProductionInfoResponseListener(ShoppingDetailActivity paramShoppingDetailActivity) {
        activity = paramShoppingDetailActivity;
    }

    public void onResponse(JSONObject paramJSONObject) {
        LogUtil.logDebug(ShoppingDetailActivity.TAG, "======POST===onSuccessResponse=" + paramJSONObject);

        try {
            int i = paramJSONObject.getInt("code");
            if (i == 200) {
                ProductionPageInfo localProductionInfo = new Gson().fromJson(paramJSONObject.toString(), ProductionPageInfo.class);
                // shopInfo is set before bindProduct, so both the binding and later clicks such as
                // CommentDetailClickListener see the new product. Other codes change nothing and
                // show no message.
                activity.shopInfo = localProductionInfo.data;
                activity.bindProduct(localProductionInfo);
            }
            return;
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
    }
}

/*
 * Merges a product page into the restaurant grid. The refresh indicator and footer are cleared
 * first, whatever the reply holds. On code 200 a page-1 reply empties shopProducts before the
 * parsed return_data items are appended and the adapter is notified. Higher pages append to what
 * is already shown.
 */
package com.campus.activity;

import android.view.View;

import app.util.LogUtil;

import com.android.volley.Response;
import com.campus.model.request.ProductionRequestInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Anonymous success listener for Shop Product Retrieval Api Calls.
 */
class RestaurantProductionSuccessListener implements Response.Listener<JSONObject> {

    final RestaurantActivity activity;

    RestaurantProductionSuccessListener(RestaurantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.refreshLayout.refreshComplete();
        activity.footerView.setVisibility(View.GONE);
        Gson gson = new Gson();
        LogUtil.logDebug(RestaurantActivity.TAG, "response : " + response);
        try {
            if (response.getInt("code") == 200) {
                // Page 1 is what refresh, category and sort set, so the old items are removed. The
                // immediate notify stops the grid from drawing rows that no longer exist.
                if (activity.page == 1) {
                    activity.shopProducts.clear();
                    activity.productAdapter.notifyDataSetChanged();
                }
                // Gson parses the whole reply again into ProductionRequestInfo. A missing data or
                // return_data leaves the list as it is, which is empty after a page-1 clear.
                ProductionRequestInfo shopInfo = gson.fromJson(
                        response.toString(), ProductionRequestInfo.class);
                if (shopInfo.data != null && shopInfo.data.return_data != null) {
                    // An empty page adds nothing, and the adapter is notified again when items
                    // were added.
                    if (shopInfo.data.return_data.size() > 0) {
                        activity.shopProducts
                                .addAll(shopInfo.data.return_data);
                        activity.productAdapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

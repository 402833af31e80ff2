/*
 * Loads product details from a JSON reply. On code 200 it parses a ProductionPageInfo with Gson
 * and stores its data as goodsInfo. It then asks the activity to load comments and show the
 * details, adds the last and next products to commodities, and refreshes contentAdapter.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.ProductionPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

class ProductDetailsInfoResponseListener implements Response.Listener<JSONObject> {
    final ProductDetailsActivity activity;

    ProductDetailsInfoResponseListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            LogUtil.logDebug(ProductDetailsActivity.TAG, response.toString());
            Gson gson = new Gson();
            int resCode = response.getInt("code");
            if (resCode == 200) {
                ProductionPageInfo info = gson.fromJson(response.toString(), ProductionPageInfo.class);
                if (info.data != null) {
                    // goodsInfo is set before loadComments and showGoodsDetail run, since both are
                    // called right after on the activity.
                    activity.goodsInfo = info.data;
                    activity.loadComments();
                    activity.showGoodsDetail();
                }
                // Each of last and next that is present adds one item, so commodities grows by
                // zero to two items per reply.
                if (info.data != null && info.data.like.last != null)
                    activity.commodities.add(info.data.like.last);
                if (info.data != null && info.data.like.next != null)
                    activity.commodities.add(info.data.like.next);
                // The adapter is refreshed on every code-200 reply, even when data is null and
                // nothing was added.
                activity.contentAdapter.notifyDataSetChanged();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

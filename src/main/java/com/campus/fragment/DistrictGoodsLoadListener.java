/*
 * Handles the district goods request: it hides the footer and, on code 200, parses
 * DistrictRequestPageInfo with Gson, appends goods_list to goods and notifies its adapter, and
 * appends shop_list to shops before showShops lays them out.
 */
package com.campus.fragment;

import android.view.View;

import com.android.volley.Response;
import com.campus.model.request.DistrictRequestPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

class DistrictGoodsLoadListener implements Response.Listener<JSONObject> {
    final DistrictFragment districtFragment;

    DistrictGoodsLoadListener(DistrictFragment districtFragment) {
        this.districtFragment = districtFragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        districtFragment.footerView.setVisibility(View.GONE);

        try {
            LogUtil.logDebug(DistrictFragment.TAG, response.toString());

            Gson mGson = new Gson();
            if (response.getInt("code") == 200) {
                DistrictRequestPageInfo requestPageInfo = mGson.fromJson(response.toString(),
                        DistrictRequestPageInfo.class);
                // Goods and shop lists are checked separately, so a response carrying only one of
                // them still applies that one.
                if (requestPageInfo.data != null && requestPageInfo.data.goods_list != null) {
                    // Appends rather than replaces; nothing here clears goods first.
                    districtFragment.goods.addAll(requestPageInfo.data.goods_list);
                    districtFragment.goodsAdapter.notifyDataSetChanged();
                }
                if (requestPageInfo.data != null && requestPageInfo.data.shop_list != null) {

                    // showShops is called only when at least one shop arrived; an empty shop_list
                    // leaves the shop area as it was.
                    if (requestPageInfo.data.shop_list.size() > 0) {
                        districtFragment.shops.addAll(requestPageInfo.data.shop_list);
                        districtFragment.showShops();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Handles a shop page response. The refresh animation and footer are reset for every response.
 * Code 200 appends the returned shops, clearing shopList first when page is 1, and code 250
 * signals an empty page. The adapter is notified after either code.
 */
package com.campus.activity;

import android.view.View;

import app.util.LogUtil;
import app.util.ToastUtil;

import com.android.volley.Response;
import com.campus.model.request.MallShopRequestInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class SearchResultShopResponseListener implements Response.Listener<JSONObject> {

    final SearchResultShop activity;

    SearchResultShopResponseListener(SearchResultShop activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.refreshLayout.refreshComplete();
        activity.footerView.setVisibility(View.GONE);
        LogUtil.logDebug(activity.TAG, "response: " + response);
        try {
            Gson gson = new Gson();
            if (response.getInt("code") == 200) {
                if (activity.page == 1) {
                    activity.shopList.clear();
                }
                MallShopRequestInfo info = gson.fromJson(response.toString(), MallShopRequestInfo.class);
                // info.data may be absent on a 200 response.
                if (info.data != null && info.data.return_data != null) {
                    activity.shopList.addAll(info.data.return_data);
                }
                activity.shopAdapter.notifyDataSetChanged();
            }
            // For 250 past page 1, page drops back by one, for example from 4 to 3, so the next
            // scroll retries page 4. On page 1, the list is cleared and a "no more data" toast is
            // shown.
            if (response.getInt("code") == 250) {
                if (activity.page > 1) {
                    activity.page--;
                } else {
                    ToastUtil.showShort(activity, "暂无更多数据");
                    activity.shopList.clear();
                }
                activity.shopAdapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}

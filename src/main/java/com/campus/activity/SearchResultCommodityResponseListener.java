/*
 * Handles a goods page response and keeps goods in step with page. The refresh animation and
 * footer are reset first for any response. Code 200 appends the returned items, clearing first
 * when page is 1 so a refresh replaces the list. Code 250 means the page came back empty.
 */
package com.campus.activity;

import android.view.View;

import app.util.LogUtil;
import app.util.ToastUtil;

import com.android.volley.Response;
import com.campus.model.request.MallGoodsRequestInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class SearchResultCommodityResponseListener implements Response.Listener<JSONObject> {


    final SearchResultCommodity activity;

    SearchResultCommodityResponseListener(SearchResultCommodity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.refreshLayout.refreshComplete();
        activity.footerLayout.setVisibility(View.GONE);
        LogUtil.logDebug(activity.TAG, "response: " + response.toString());
        try {
            Gson gson = new Gson();
            if (response.getInt("code") == 200) {
                if (activity.page == 1) {
                    activity.goods.clear();

                }
                MallGoodsRequestInfo info = gson.fromJson(response.toString(), MallGoodsRequestInfo.class);
                // A 200 response without data adds nothing; the adapter is notified either way.
                if (info.data != null && info.data.return_data != null) {
                    activity.goods.addAll(info.data.return_data);
                }
                activity.adapter.notifyDataSetChanged();


            }
            // For 250 on a later page, page is stepped back so the next scroll asks for the same
            // page again; for example, page 3 becomes 2. On page 1, the list is emptied and a "no
            // more data" toast is shown.
            if (response.getInt("code") == 250) {
                if (activity.page > 1) {
                    activity.page--;
                } else {
                    ToastUtil.showShort(activity, "暂无更多数据");
                    activity.goods.clear();
                }
                activity.adapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}

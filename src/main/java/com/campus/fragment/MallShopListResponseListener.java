/*
 * Applies a shop-list reply to the mall fragment: both loading indicators are closed first
 * whatever the reply says. Code 200 fills shops from MallShopRequestInfo and code 250 rolls back
 * the page. Page 1 replaces the list, later pages append, and shopAdapter is notified after each
 * change.
 */
package com.campus.fragment;

import app.util.LogUtil;
import android.view.View;

import com.android.volley.Response;
import com.campus.model.request.MallShopRequestInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * 店铺列表响应后进行的操作逻辑
 */
class MallShopListResponseListener implements Response.Listener<JSONObject> {

    final MallFragment fragment;

    MallShopListResponseListener(MallFragment mallFragment) {
        fragment = mallFragment;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        fragment.refreshLayout.refreshComplete();
        fragment.footerView.setVisibility(View.GONE);

        LogUtil.logDebug(MallFragment.TAG, "CAMPUS_MALL_SHOP_LIST: " + jsonObject.toString());
        try {
            Gson gson = new Gson();
            if (jsonObject.getInt("code") == 200) {
                // On page 1 the old shops are cleared before parsing, so a refresh never keeps
                // earlier results.
                if (fragment.currentPage == 1) {
                    fragment.shops.clear();
                    fragment.shopAdapter.notifyDataSetChanged();
                }

                MallShopRequestInfo info = gson.fromJson(jsonObject.toString(), MallShopRequestInfo.class);
                // A 200 reply without data adds nothing; the adapter is notified either way.
                if (info.data != null && info.data.return_data != null) {
                    /**
                     * 保存到列表里
                     */
                    fragment.shops.addAll(info.data.return_data);
                }
                fragment.shopAdapter.notifyDataSetChanged();
            }

            // Code 250 on page 3 sets currentPage back to 2, so the next scroll to the end asks
            // for page 3 again; on page 1 it empties the list instead.
            if (jsonObject.getInt("code") == 250) {
                if (fragment.currentPage > 1) {
                    --fragment.currentPage;
                } else {
                    fragment.shops.clear();
                    fragment.shopAdapter.notifyDataSetChanged();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}

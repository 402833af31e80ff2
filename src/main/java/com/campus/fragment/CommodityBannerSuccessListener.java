/*
 * Volley success callback that fills CommodityFragment's banner pager and its new and hot goods
 * slots from one response. It first stops the pull refresh and hides the footer. On code 200 it
 * parses the body with Gson, appends roll_imgs to commodityList, creates the pager adapter once,
 * refreshes the indicators and binds whichever goods blocks are present.
 */
package com.campus.fragment;

import app.util.LogUtil;
import android.view.View;

import com.android.volley.Response;
import com.campus.adapter.CommodityImagePagerAdapter;
import com.campus.model.request.CommodityRequestInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;


class CommodityBannerSuccessListener implements Response.Listener<JSONObject> {
    final CommodityFragment fragment;

    CommodityBannerSuccessListener(CommodityFragment commodityFragment) {
        this.fragment = commodityFragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        this.fragment.refreshLayout.refreshComplete();
        this.fragment.footerView.setVisibility(View.GONE);
        LogUtil.logDebug(CommodityFragment.TAG, response.toString());
        try {
            Gson gson = new Gson();
            if (response.getInt("code") == 200) {
                // The banner list is cleared only when page is 0; at any other page value, new
                // images are appended to the existing ones.
                if (this.fragment.page == 0) {
                    this.fragment.commodityList.clear();
                }
                CommodityRequestInfo commodityRequestInfo = gson.fromJson(response.toString(), CommodityRequestInfo.class);//轮播图
                if (commodityRequestInfo.data.roll_imgs != null && commodityRequestInfo.data.roll_imgs.size() > 0) {
                    this.fragment.commodityList.addAll(commodityRequestInfo.data.roll_imgs);
                    // Created only on the first response that has images; later responses add to
                    // commodityList and keep this adapter.
                    if (this.fragment.bannerAdapter == null) {
                        this.fragment.bannerAdapter = new CommodityImagePagerAdapter(this.fragment.getActivity(), this.fragment.commodityList);
                        this.fragment.bannerPager.setAdapter(this.fragment.bannerAdapter);
                    }
                }
                this.fragment.refreshIndicators();
                // New and hot are each replaced only when present, so a response missing one keeps
                // the earlier value and binding.
                if (commodityRequestInfo.data.New != null) {
                    this.fragment.newCommodity = commodityRequestInfo.data.New;//显示最新
                    this.fragment.bindNewGoods();
                }
                if (commodityRequestInfo.data.hot != null) {
                    this.fragment.hotCommodity = commodityRequestInfo.data.hot;
                    this.fragment.bindHotGoods();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Volley success callback for the goods list. After closing the progress dialog, the refresh and
 * the footer, it parses a code-200 response with Gson into MallGoodsRequestInfo and replaces
 * goodsList on page 1 or appends to it on later pages.
 */
package com.campus.fragment;

import app.util.LogUtil;
import android.view.View;

import com.android.volley.Response;
import com.campus.CampusApplication;
import com.campus.model.request.MallGoodsRequestInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;


class CommodityMallSuccessListener implements Response.Listener<JSONObject> {
	final CommodityFragment fragment;

	CommodityMallSuccessListener(CommodityFragment commodityFragment) {
		this.fragment = commodityFragment;
	}

	@Override
	public void onResponse(JSONObject response) {
		CampusApplication.dismissProgressDialog();
		this.fragment.refreshLayout.refreshComplete();
		this.fragment.footerView.setVisibility(View.GONE);
		LogUtil.logDebug(CommodityFragment.TAG, response.toString());
		try {
			Gson gson = new Gson();
			if (response.getInt("code") == 200) {
				// The clear is notified at once, so the old rows leave the view before new ones
				// are added.
				if (this.fragment.page == 1) {
					this.fragment.goodsList.clear();
					this.fragment.goodsAdapter.notifyDataSetChanged();
				}
				MallGoodsRequestInfo mallGoodsRequestInfo = gson.fromJson(response.toString(), MallGoodsRequestInfo.class);
				// A null return_data adds nothing and leaves any page-1 clear in place; an empty
				// list also appends nothing.
				if (mallGoodsRequestInfo.data.return_data != null) {
					this.fragment.goodsList.addAll(mallGoodsRequestInfo.data.return_data);
					this.fragment.goodsAdapter.notifyDataSetChanged();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

/*
 * Handles a page of dormitory goods: it stops the refresh spinner, hides the footer and, on code
 * 200, appends the returned items to the shared goods list.
 */
package com.campus.activity;

import android.view.View;

import com.campus.model.request.DorMarketRequestInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;
import app.util.ToastUtil;

class DormitoryMarketResponseListener implements com.android.volley.Response.Listener
<JSONObject> {
	final DormitorySMActivity activity;

	DormitoryMarketResponseListener(DormitorySMActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onResponse(JSONObject jsonObject) {

		// The spinner and footer are reset before the code is checked, so they stop even when the
		// reply is not 200.
		activity.refreshLayout.refreshComplete();

		activity.footerView.setVisibility(View.GONE);
		Gson        gson = new Gson();
		LogUtil.logDebug(DormitorySMActivity.TAG, jsonObject.toString());
		try {
			if (jsonObject.getInt("code") == 200) {
				// Clearing only on page 1 makes a refresh replace the list, while later pages
				// append; for example, page 2 adds its items after page 1's.
				if (activity.pageNo == 1) {
					activity.goodsList.clear();
					activity.goodsAdapter.notifyDataSetChanged();
				}
				DorMarketRequestInfo g = gson.fromJson(jsonObject.toString(), DorMarketRequestInfo.class);
				if(g.data != null && g.data.return_data!= null && g.data.return_data.size() > 0) {
					activity.goodsList.addAll(g.data.return_data);
					activity.goodsAdapter.notifyDataSetChanged();
				} else {
					ToastUtil.showShort(activity, "暂无更多数据");
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

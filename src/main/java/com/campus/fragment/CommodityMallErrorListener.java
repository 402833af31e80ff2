/*
 * Volley error callback for the goods list request: it closes the progress dialog, ends the pull
 * refresh, hides the footer and logs the error, without changing page or goodsList.
 */
package com.campus.fragment;

import app.util.LogUtil;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.campus.CampusApplication;


class CommodityMallErrorListener implements Response.ErrorListener {
	final CommodityFragment fragment;

	CommodityMallErrorListener(CommodityFragment commodityFragment) {
		this.fragment = commodityFragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		CampusApplication.dismissProgressDialog();
		this.fragment.refreshLayout.refreshComplete();
		this.fragment.footerView.setVisibility(View.GONE);
		LogUtil.logDebug(CommodityFragment.TAG, error.toString());
	}
}

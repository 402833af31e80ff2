/*
 * Handles a failed order-cancel request. It closes the shared progress dialog so the screen can be
 * used again, logs the error text under the order details tag, and shows the user nothing.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.campus.CampusApplication;

import app.util.LogUtil;

class OrderCancelErrorListener implements Response.ErrorListener {

	final OrderDetailsActivity activity;

	OrderCancelErrorListener(final OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
		// 取消进度条显示
		CampusApplication.dismissProgressDialog();
		LogUtil.logDebug(OrderDetailsActivity.TAG, error.toString());
	}

}

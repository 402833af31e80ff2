/*
 * Handles an order-cancel reply: it closes the progress dialog, logs the body and toasts the
 * server message. A 200 code finishes the order details screen; any other code leaves it open.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.CampusApplication;

import app.util.LogUtil;
import app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class OrderCancelResponseListener implements Response.Listener<JSONObject> {

	final OrderDetailsActivity activity;

	OrderCancelResponseListener(final OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(final JSONObject response) {
		// 取消进度条显示
		CampusApplication.dismissProgressDialog();
		// 成功
		LogUtil.logDebug(OrderDetailsActivity.TAG, "======POST===onSuccessResponse="
				+ response.toString());

		// 解析结果
		try {
			// A missing msg throws JSONException before the code is read, so the exception is only
			// logged and the screen stays open.
			ToastUtil.showShort(activity, response.getString("msg"));
			if (response.getInt("code") == 200) {
				activity.finish();
			}
		} catch (JSONException e) {
			LogUtil.logDebug(OrderDetailsActivity.TAG, e.toString());
		}
	}

}

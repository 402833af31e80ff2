/*
 * Handles the reply to an order comment submission. It logs the body, toasts the server msg for
 * every outcome, and closes the screen only when the code is 200.
 */
package com.campus.activity;

import com.android.volley.Response;

import app.util.LogUtil;
import app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class OrderCommentResponseListener implements Response.Listener<JSONObject> {

	final OrderCommentActivity activity;

	OrderCommentResponseListener(final OrderCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(final JSONObject response) {
		try {
			LogUtil.logDebug(OrderCommentActivity.TAG, response.toString());
			// A missing msg throws before the code is read, so even a 200 reply then leaves the
			// screen open.
			ToastUtil.showShort(activity, response.getString("msg"));
			if (response.getInt("code") == 200) {
				// 评价成功，关闭页面
				activity.finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}

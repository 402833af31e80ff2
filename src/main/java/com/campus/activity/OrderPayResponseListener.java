/*
 * Handles the reply to a pay request on the order details screen. It toasts the server msg, and on
 * code 200 it parses the body into CommitOrderPageInfo. It then passes that object's pay_sn and
 * pay_price to the activity's pay method.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.CommitOrderPageInfo;
import com.google.gson.Gson;

import app.util.LogUtil;
import app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class OrderPayResponseListener implements Response.Listener<JSONObject> {

	final OrderDetailsActivity activity;

	OrderPayResponseListener(final OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(final JSONObject response) {
		// 成功
		LogUtil.logDebug(OrderDetailsActivity.TAG, "======POST===onSuccessResponse=" + response);
		try {
			ToastUtil.showShort(activity, response.getString("msg"));
			// Gson runs only after the 200 check, so error replies are never mapped onto the
			// model.
			if (response.getInt("code") == 200) {
				final Gson gson = new Gson();
				final CommitOrderPageInfo pageInfo = gson.fromJson(
						response.toString(), CommitOrderPageInfo.class);
				// Without a data object no payment starts, and the user sees only the toast shown
				// above.
				if (pageInfo.data != null) {
					// 跳转第三方支付
					LogUtil.logDebug(OrderDetailsActivity.TAG, "pay_sn >: " + pageInfo.data.pay_sn
							+ "pay_price >: " + pageInfo.data.pay_price);
					activity.pay(pageInfo.data.pay_sn, pageInfo.data.pay_price);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}

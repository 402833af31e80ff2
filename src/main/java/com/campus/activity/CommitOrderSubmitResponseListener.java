/*
 * Handles the order submit response. The server's msg is toasted first. With code 200 and data
 * present, payment starts with pay_sn and pay_price, then MineOrderActivity opens and this screen
 * finishes.
 */
package com.campus.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.campus.model.CommitOrderPageInfo;
import com.google.gson.Gson;

import app.util.LogUtil;
import app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CommitOrderSubmitResponseListener implements
		Response.Listener<JSONObject> {

	final CommitOrderActivity activity;

	CommitOrderSubmitResponseListener(
			CommitOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		LogUtil.logDebug(CommitOrderActivity.TAG,
				"======POST===onSuccessResponse="
						+ response);
		try {
			// getString throws JSONException when "msg" is absent, which skips the rest, so no
			// payment starts and no order screen opens.
			ToastUtil.showShort(activity,
					response.getString("msg"));
			if (response.getInt("code") == 200) {
				Gson gson = new Gson();
				CommitOrderPageInfo commitOrderPageInfo = gson
						.fromJson(response.toString(),
								CommitOrderPageInfo.class);
				if (commitOrderPageInfo.data != null) {
					activity.startAlipayPay(
							commitOrderPageInfo.data.pay_sn,
							commitOrderPageInfo.data.pay_price);
					Intent it = new Intent(activity,
							MineOrderActivity.class);
					// The extra is true only when orderType is "1", the value
					// CommitOrderDeliveryListener sets when it shows the delivery fee.
					if (activity.orderType.equals("1")) {
						it.putExtra(
								"is_deliery_order", true);
					} else {
						it.putExtra(
								"is_deliery_order", false);
					}
					activity.startActivity(it);
					activity.finish();
				}

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

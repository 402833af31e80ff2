/*
 * Parses a successful order details reply with Gson into OrderPageInfo. When data is present, it
 * stores that data as the activity's currentOrder and redraws the screen through showOrderStatus.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.OrderPageInfo;
import com.google.gson.Gson;

import app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class OrderDetailsInfoResponseListener implements Response.Listener<JSONObject> {

	final OrderDetailsActivity activity;

	OrderDetailsInfoResponseListener(final OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(final JSONObject response) {
		LogUtil.logDebug(OrderDetailsActivity.TAG, response.toString());
		final Gson gson = new Gson();
		try {
			if (response.getInt("code") == 200) {
				final OrderPageInfo pageInfo = gson.fromJson(
						response.toString(), OrderPageInfo.class);
				// currentOrder is set before showOrderStatus, which takes no argument. A reply
				// without data leaves the previous order and its display unchanged.
				if (pageInfo.data != null) {
					activity.currentOrder = pageInfo.data;
					activity.showOrderStatus();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}

/*
 * Handles the reply to a cancel request. It toasts the server's "msg" and, on code 200, restarts
 * paging and reloads the orders. If "msg" or "code" is missing, a JSONException is thrown, only
 * logged, and no reload happens.
 */
package com.campus.fragment;

import app.util.ToastUtil;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class AppointmentCancelResponseListener implements Response.Listener<JSONObject> {

	final AppointmentTypeFragment fragment;

	AppointmentCancelResponseListener(final AppointmentTypeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			final String resultMsg = response.getString("msg");
			ToastUtil.showShort(this.fragment.getActivity(), resultMsg);
			if (response.getInt("code") == 200) {
				// The page is reset before loadOrders so the reload fetches the first page, not
				// the next one.
				this.fragment.page = 1;
				// 刷新
				this.fragment.loadOrders();

			}
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
	}

}

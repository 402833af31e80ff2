/*
 * Handles the reply to a pay request for the order at a fixed position. It logs the reply and
 * toasts "msg". On code 200 it parses the whole reply with Gson into a CommitOrderPageInfo, then
 * hands pay_sn, that order and pay_price to the fragment's payWithAlipay.
 */
package com.campus.fragment;

import app.util.LogUtil;
import app.util.ToastUtil;

import com.android.volley.Response;
import com.campus.model.CommitOrderPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class AppointmentPayResponseListener implements Response.Listener<JSONObject> {

	final AppointmentTypeFragment fragment;
	/**
	 * Index into fragment.orderList taken when the request was sent; it is read only on success,
	 * so the list must still hold the same order there.
	 */
	private final int position;

	AppointmentPayResponseListener(final AppointmentTypeFragment fragment,
			final int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onResponse(JSONObject response) {
		LogUtil.logDebug(AppointmentTypeFragment.TAG,
				"======POST===onSuccessResponse=" + response);
		try {
			final String resultMsg = response.getString("msg");
			ToastUtil.showShort(this.fragment.getActivity(), resultMsg);
			if (response.getInt("code") == 200) {
				final Gson gson = new Gson();
				final CommitOrderPageInfo cop = gson.fromJson(
						response.toString(), CommitOrderPageInfo.class);
				// A reply without a data object shows its message but starts no payment.
				if (cop.data != null) {
					LogUtil.logDebug(AppointmentTypeFragment.TAG,
							"pay_sn >: " + cop.data.pay_sn + "pay_price >: "
									+ cop.data.pay_price);
					this.fragment.payWithAlipay(
							cop.data.pay_sn,
							this.fragment.orderList
									.get(this.position), cop.data.pay_price);
				}
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
	}

}

/*
 * Applies a successful one-step increase of a cart item's quantity. It closes the progress dialog
 * and toasts "msg". On code 200 it raises goods_num by one, copies the new count onto any selected
 * entry with the same cart_id, then refreshes the summary and redraws.
 */
package com.campus.fragment;

import app.util.LogUtil;
import app.util.ToastUtil;

import com.android.volley.Response;
import com.campus.CampusApplication;
import com.campus.model.CartShoppingInfo;

import org.json.JSONException;
import org.json.JSONObject;

class CartIncreaseResponseListener implements Response.Listener<JSONObject> {

	final CartFragment fragment;

	private final CartShoppingInfo cartInfo;

	CartIncreaseResponseListener(final CartFragment fragment,
			final CartShoppingInfo info) {
		this.fragment = fragment;
		cartInfo = info;
	}

	@Override
	public void onResponse(JSONObject response) {
		CampusApplication.dismissProgressDialog();
		LogUtil.logDebug(CartDeliFoodFragment.TAG,
				"======POST===onSuccessResponse=" + response);
		try {
			final String resultStr = response.getString("msg");
			ToastUtil.showShort(this.fragment.getActivity(), resultStr);
			if (response.getInt("code") == 200) {
				// goods_num is a decimal string, so "2" becomes "3". A non-numeric value throws
				// NumberFormatException, which passes out of this method.
				cartInfo.goods_num = new StringBuilder(String.valueOf(Integer
						.parseInt(cartInfo.goods_num) + 1))
						.toString();
				if (this.fragment.selectedList != null) {
					if (this.fragment.selectedList.size() > 0
							&& this.fragment.selectedList
									.contains(cartInfo)) {
						// Matching by cart_id updates every selected entry with that id, not only
						// the object passed in.
						for (CartShoppingInfo tempInfo : this.fragment
								.selectedList) {
							if (cartInfo.cart_id.equals(tempInfo.cart_id)) {
								tempInfo.goods_num = cartInfo.goods_num;
							}
						}
					}
				}
				// Unlike a decrease, the summary is refreshed on every success, even when
				// selectedList is null or empty.
				this.fragment.refreshSummary();
				this.fragment.adapter.notifyDataSetChanged();
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
	}

}

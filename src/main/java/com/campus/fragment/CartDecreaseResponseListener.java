/*
 * Applies a successful one-step decrease of a cart item's quantity. It closes the progress dialog
 * and toasts "msg". On code 200 it lowers goods_num by one, copies the new count onto any selected
 * entry with the same cart_id, refreshes the summary when something is selected, and redraws the
 * cart.
 */
package com.campus.fragment;

import app.util.LogUtil;
import app.util.ToastUtil;

import com.android.volley.Response;
import com.campus.CampusApplication;
import com.campus.model.CartShoppingInfo;

import org.json.JSONException;
import org.json.JSONObject;

class CartDecreaseResponseListener implements Response.Listener<JSONObject> {

	final CartFragment fragment;
	private final CartShoppingInfo cartInfo;

	CartDecreaseResponseListener(final CartFragment fragment,
			final CartShoppingInfo info) {
		this.fragment = fragment;
		this.cartInfo = info;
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
				// goods_num is held as a decimal string, so it is parsed, lowered and written
				// back; "3" becomes "2". A non-numeric value throws NumberFormatException, which
				// passes out of this method.
				this.cartInfo.goods_num = new StringBuilder(String.valueOf(Integer
						.parseInt(this.cartInfo.goods_num) - 1))
						.toString();
				if (this.fragment.selectedList != null) {
					if (this.fragment.selectedList.size() > 0) {
						// contains relies on the entry's equals. The loop then matches by cart_id,
						// so every selected entry with that id receives the new count.
						if (this.fragment.selectedList.contains(this.cartInfo)) {
							for (CartShoppingInfo tempInfo : this.fragment
									.selectedList) {
								if (this.cartInfo.cart_id
										.equals(tempInfo.cart_id)) {
									tempInfo.goods_num = this.cartInfo.goods_num;
								}
							}
						}
						// The summary is refreshed only when at least one item is selected.
						this.fragment.refreshSummary();
					}
				}
				this.fragment.adapter.notifyDataSetChanged();
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
	}

}

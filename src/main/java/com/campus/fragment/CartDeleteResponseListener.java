/*
 * Applies a successful delete of one cart item. It closes the progress dialog, then logs and
 * toasts "msg". On code 200 it removes the item from its group's list and from the selection,
 * refreshes the summary, drops the group from pageList once the group is empty, and redraws.
 */
package com.campus.fragment;

import app.util.LogUtil;
import app.util.ToastUtil;

import com.android.volley.Response;
import com.campus.CampusApplication;
import com.campus.model.CartShoppingInfo;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class CartDeleteResponseListener implements Response.Listener<JSONObject> {

	final CartFragment fragment;
	/**
	 * Items of one store group; position is that group's index in fragment.pageList.
	 */
	private final ArrayList cartList;
	private final CartShoppingInfo cartInfo;
	private final int position;

	CartDeleteResponseListener(final CartFragment fragment, final ArrayList cartList,
			final CartShoppingInfo info, final int position) {
		this.fragment = fragment;
		this.cartList = cartList;
		this.cartInfo = info;
		this.position = position;
	}

	@Override
	public void onResponse(JSONObject response) {
		CampusApplication.dismissProgressDialog();
		try {
			LogUtil.logDebug(CartDeliFoodFragment.TAG, response.getString("msg"));
			ToastUtil.showShort(this.fragment.getActivity(),
					response.getString("msg"));
			if (response.getInt("code") == 200) {
				// The item leaves the group first, so the emptiness check below sees the new size.
				this.cartList.remove(this.cartInfo);
				if (this.fragment.selectedList != null
						&& this.fragment.selectedList.size() > 0
						&& this.fragment.selectedList.contains(
								this.cartInfo)) {
					this.fragment.selectedList
							.remove(this.cartInfo);
				}
				this.fragment.refreshSummary();
				if (this.cartList.size() == 0) {
					// An int argument selects List.remove(int), so position must still be the
					// group's index; an earlier removed group would shift later indices.
					this.fragment.pageList.remove(
							this.position);
				}
				this.fragment.adapter.notifyDataSetChanged();
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
	}

}

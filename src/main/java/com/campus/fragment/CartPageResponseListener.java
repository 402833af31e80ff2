/*
 * Loads the cart's store groups. On code 200 it parses the reply with Gson into a CartPageInfo and
 * appends its data to pageList, then redraws. Any other code toasts the server's "msg", and a
 * JSONException is only logged.
 */
package com.campus.fragment;

import app.util.LogUtil;
import app.util.ToastUtil;

import com.android.volley.Response;
import com.campus.model.CartPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class CartPageResponseListener implements Response.Listener<JSONObject> {

	final CartFragment fragment;

	CartPageResponseListener(final CartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(JSONObject response) {
		LogUtil.logDebug(CartDeliFoodFragment.TAG,
				"======POST===onSuccessResponse=" + response);
		try {
			final Gson gson = new Gson();
			if (response.getInt("code") == 200) {
				final CartPageInfo cartPage = gson.fromJson(response.toString(),
						CartPageInfo.class);
				if (cartPage.data != null) {
					// pageList is not cleared first, so each successful reply adds its groups
					// after the ones already present.
					this.fragment.pageList.addAll(
							cartPage.data);
					this.fragment.adapter.notifyDataSetChanged();
				}
			} else {
				ToastUtil.showShort(this.fragment.getActivity(),
						response.getString("msg"));
			}
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
	}

}

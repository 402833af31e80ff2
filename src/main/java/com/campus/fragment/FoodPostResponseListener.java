/*
 * Handles the add-to-cart reply: it dismisses the progress dialog, shows the reply's msg as a
 * short toast for any code, and on 200 raises the cart count.
 */
package com.campus.fragment;

import app.util.LogUtil;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.campus.CampusApplication;
import app.util.ToastUtil;

class FoodPostResponseListener implements Response.Listener<JSONObject> {
	final DeliciousFoodFragment fragment;

	FoodPostResponseListener(DeliciousFoodFragment fragment) {
		this.fragment = fragment;
	}
	

	@Override
	public void onResponse(JSONObject response) {
		CampusApplication.dismissProgressDialog();
		LogUtil.logDebug(DeliciousFoodFragment.TAG, "======POST===onSuccessResponse=" + response);
		try {
			ToastUtil.showShort(fragment.getActivity(), response.getString("msg"));
			if (response.getInt("code") == 200) {
				// The count is read back from the badge text, so "3" becomes "4". The text must
				// hold an integer, as FoodCountResponseListener sets it.
				int count = Integer.parseInt(fragment.cartCountText.getText().toString().trim()) + 1;
				fragment.cartCountText.setText("" + count);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}

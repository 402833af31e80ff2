/*
 * Shows the cart item count from the reply's data field in the food fragment's cartCountText.
 */
package com.campus.fragment;

import app.util.LogUtil;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

class FoodCountResponseListener implements Response.Listener<JSONObject> {

	final DeliciousFoodFragment fragment;

	FoodCountResponseListener(DeliciousFoodFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(JSONObject response) {


		LogUtil.logDebug(DeliciousFoodFragment.TAG, "response : " + response);

		try {
			if (response.getInt("code") == 200) {

				// A data value whose string form is "null", and any non-200 code, show "0". That
				// gives FoodPostResponseListener a number it can parse and increment.
				if (!response.getString("data").equals("null")) {
					fragment.cartCountText.setText(response.getString("data"));
				} else {
					fragment.cartCountText.setText("0");
				}

			} else {
				fragment.cartCountText.setText("0");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}

/*
 * Logs a failed cart count request under the food fragment's tag; the cart count text is left as
 * it was.
 */
package com.campus.fragment;

import app.util.LogUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class FoodCountErrorListener implements Response.ErrorListener {

	final DeliciousFoodFragment fragment;

	FoodCountErrorListener(DeliciousFoodFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		LogUtil.logDebug(DeliciousFoodFragment.TAG, error.toString());
	}

}

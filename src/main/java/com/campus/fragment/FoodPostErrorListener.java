/*
 * On a failed add-to-cart post it only dismisses the shared progress dialog; no message is shown
 * and the count is unchanged.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.campus.CampusApplication;

class FoodPostErrorListener implements Response.ErrorListener {

	final DeliciousFoodFragment fragment;

	FoodPostErrorListener(DeliciousFoodFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		CampusApplication.dismissProgressDialog();
	}
}

/*
 * Logs a failed address request and still calls navigateNext, so the activity proceeds to its next
 * step even on a network error.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.LogUtil;

class FirstAddressErrorListener implements Response.ErrorListener {
	final FirstActivity activity;

	FirstAddressErrorListener(FirstActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		LogUtil.logDebug(FirstActivity.TAG, error.toString());
		activity.navigateNext();
	}
}

/*
 * Writes a failed request's error text to the debug log with a POST ErrorResponse prefix; no
 * activity method is called.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.LogUtil;

class FirstPostErrorListener implements Response.ErrorListener {
	final FirstActivity activity;

	FirstPostErrorListener(FirstActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		LogUtil.logDebug(FirstActivity.TAG, "======POST===ErrorResponse="
				+ error.toString());
	}
}

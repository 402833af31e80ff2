/*
 * Logs a failed token request and calls navigateNext, so the activity moves on without calling
 * connectRong.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.LogUtil;

class FirstTokenFetchErrorListener implements Response.ErrorListener {
	final FirstActivity activity;

	FirstTokenFetchErrorListener(FirstActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		LogUtil.logDebug(FirstActivity.TAG, "Campus======POST===onGetTokenErrorResponse=" + error.toString());
		activity.navigateNext();

	}
}

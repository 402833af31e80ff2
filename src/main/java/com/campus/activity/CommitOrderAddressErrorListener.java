/*
 * Handles a failed address request for the order screen by logging the Volley error under the
 * order screen's tag; the order's address is left as it was.
 */
package com.campus.activity;

import com.android.volley.VolleyError;

import app.util.LogUtil;

class CommitOrderAddressErrorListener implements com.android.volley.Response.ErrorListener {
	final CommitOrderActivity activity;

	CommitOrderAddressErrorListener(CommitOrderActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onErrorResponse(VolleyError volleyError) {
		LogUtil.logDebug(CommitOrderActivity.TAG, volleyError.toString());
	}
}

/*
 * Handles a failed feedback request by printing the error's stack trace; the form and activity
 * state are left unchanged.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FeedBackErrorListener implements Response.ErrorListener {
	final FeedBackActivity activity;

	FeedBackErrorListener(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
	}
}

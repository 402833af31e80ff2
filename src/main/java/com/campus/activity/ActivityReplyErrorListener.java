/*
 * Volley error listener holding an ActivityDetailsActivity that it never reads; each failure only
 * prints the VolleyError's stack trace.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Errors from this request only print the trace; the screen is left as is.
 */
class ActivityReplyErrorListener implements Response.ErrorListener {
	final ActivityDetailsActivity activity;

	ActivityReplyErrorListener(ActivityDetailsActivity activityDetailsActivity) {
		activity = activityDetailsActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
	}
}

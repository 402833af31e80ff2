/*
 * Volley error listener for the ActivityDetailsActivity screen that only prints the error's stack
 * trace; the activity reference is never read.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ActivityCommentListErrorListener implements Response.ErrorListener {

	final ActivityDetailsActivity activity;

	ActivityCommentListErrorListener(final ActivityDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
		error.printStackTrace();
	}

}

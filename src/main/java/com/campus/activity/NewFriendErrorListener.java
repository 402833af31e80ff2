/*
 * Error callback for a new-friend request that does nothing, so a failed reply produces no
 * message, log entry or screen change.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class NewFriendErrorListener implements Response.ErrorListener {

	final NewFriendActivity activity;

	NewFriendErrorListener(final NewFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {

	}

}

/*
 * Volley error callback for the friend list request. It only prints the stack trace, so the list
 * stays as it was.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FriendListErrorListener implements Response.ErrorListener {

	final FriendListActivity activity;

	FriendListErrorListener(FriendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		arg0.printStackTrace();
	}
}

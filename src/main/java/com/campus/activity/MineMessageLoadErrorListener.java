/*
 * Handles a failed MineMessageActivity request only by printing its stack trace; no state in the
 * activity changes.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MineMessageLoadErrorListener implements Response.ErrorListener {
	final MineMessageActivity activity;

	MineMessageLoadErrorListener(MineMessageActivity mineMessageActivity) {
		activity = mineMessageActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
	}
}

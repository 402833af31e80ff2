/*
 * Handles a failed MineShareActivity request only by printing the stack trace.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MineShareErrorListener implements Response.ErrorListener {
	final MineShareActivity activity;

	MineShareErrorListener(MineShareActivity mineShareActivity) {
		activity = mineShareActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
	}
}

/*
 * Handles a failed MineStoreActivity request only by printing the stack trace.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MineStoreErrorListener implements Response.ErrorListener {
	final MineStoreActivity activity;

	MineStoreErrorListener(MineStoreActivity mineStoreActivity) {
		activity = mineStoreActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
	}
}

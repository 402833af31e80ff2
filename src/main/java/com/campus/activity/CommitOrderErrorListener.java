/*
 * Handles a failed Volley request for CommitOrderActivity by printing the error's stack trace and
 * changing nothing else.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CommitOrderErrorListener implements
		Response.ErrorListener {

	final CommitOrderActivity activity;

	CommitOrderErrorListener(CommitOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
	}
}

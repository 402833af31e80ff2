/*
 * Handles a failed Volley request for CoachDetailActivity by printing the error's stack trace; the
 * screen is not changed.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CoachDetailErrorListener implements
		Response.ErrorListener {

	final CoachDetailActivity activity;

	CoachDetailErrorListener(CoachDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
	}
}

/*
 * Prints the stack trace of a failed Volley request for CoachListActivity and changes nothing
 * else.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CoachListErrorListener implements Response.ErrorListener {

	final CoachListActivity activity;

	CoachListErrorListener(CoachListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
	}
}

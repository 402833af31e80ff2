/*
 * Handles a failed coach list load for CoachListActivity by printing the Volley error's stack
 * trace, leaving the list as it is.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CoachListLoadErrorListener implements
		Response.ErrorListener {

	final CoachListActivity activity;

	CoachListLoadErrorListener(
			CoachListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
	}
}

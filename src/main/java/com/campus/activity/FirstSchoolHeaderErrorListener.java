/*
 * Prints the stack trace of a failed request; the current user keeps whatever school header it
 * had.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FirstSchoolHeaderErrorListener implements Response.ErrorListener {
	final FirstActivity activity;

	FirstSchoolHeaderErrorListener(FirstActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
	}
}

/*
 * Error listener that ignores the failure: nothing is logged, shown or changed, and navigateNext
 * is not called.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FirstNoopErrorListener implements Response.ErrorListener {
	final FirstActivity activity;

	FirstNoopErrorListener(FirstActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Do nothing
	}
}

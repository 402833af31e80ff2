/*
 * Volley error callback for the dormitory verification request. It prints the stack trace and
 * touches neither the screen nor the countdown.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DormitoryVerifyErrorListener implements Response.ErrorListener {

	final OpeanDormitoryActivity activity;

	DormitoryVerifyErrorListener(final OpeanDormitoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
		error.printStackTrace();
	}

}

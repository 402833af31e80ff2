/*
 * Volley error callback for a dormitory request. It only prints the stack trace, so the screen is
 * unchanged and the user sees no message.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DormitoryErrorListener implements Response.ErrorListener {

	final OpeanDormitoryActivity activity;

	DormitoryErrorListener(final OpeanDormitoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
		error.printStackTrace();
	}

}

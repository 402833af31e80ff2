/*
 * Volley error callback for the login request. It only prints the stack trace, so the login page
 * stays open without a message.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginRegisterErrorListener implements Response.ErrorListener {

	final LoginActivity activity;

	LoginRegisterErrorListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		arg0.printStackTrace();
	}

}

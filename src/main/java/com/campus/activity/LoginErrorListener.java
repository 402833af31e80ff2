/*
 * On any Volley failure of this request, the login flow ends through closePage.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginErrorListener implements Response.ErrorListener {

	final LoginActivity activity;

	LoginErrorListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		activity.closePage();
	}
}

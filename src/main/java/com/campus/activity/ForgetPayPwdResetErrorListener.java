/*
 * Prints the stack trace of a failed reset request; the screen stays open and no toast is shown.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ForgetPayPwdResetErrorListener implements Response.ErrorListener {
	final ForgetPayPwdActivity activity;

	ForgetPayPwdResetErrorListener(ForgetPayPwdActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
	}
}

/*
 * Failure callback for the verify-code request; it only prints the error, so the button stays
 * enabled and no countdown starts.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RegisterSendCodeErrorListener implements Response.ErrorListener {

	final RegisterActivity activity;
	
	RegisterSendCodeErrorListener(RegisterActivity activity){
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError arg0) {
		arg0.printStackTrace();
	}

}

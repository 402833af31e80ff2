/*
 * Error callback for the express company list; it only prints the stack trace, so expressList and
 * companyNames keep their earlier contents.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ReceiveExpressListErrorListener implements Response.ErrorListener {

	final ReceiveExpressActivity activity;
	
	ReceiveExpressListErrorListener(ReceiveExpressActivity activity){
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError arg0) {
		arg0.printStackTrace();
	}

}

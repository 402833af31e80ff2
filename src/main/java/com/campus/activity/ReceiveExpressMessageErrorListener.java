/*
 * Error callback for the express order request; the failure is only printed, with no toast and no
 * change of state.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ReceiveExpressMessageErrorListener implements Response.ErrorListener {

	final ReceiveExpressActivity activity;
	
	ReceiveExpressMessageErrorListener(ReceiveExpressActivity activity){
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError arg0) {
		arg0.printStackTrace();
	}

}

/*
 * Prints the stack trace of a failed request and takes no other action: no shared list is touched
 * and navigateNext is not called.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FirstGoodsTypeSecondaryErrorListener implements Response.ErrorListener {
	final FirstActivity activity;

	FirstGoodsTypeSecondaryErrorListener(FirstActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
	}

}

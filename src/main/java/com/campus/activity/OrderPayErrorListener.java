/*
 * Error callback for the order payment request. It only prints the stack trace, so no payment
 * starts and no message is shown.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderPayErrorListener implements Response.ErrorListener {

	final OrderDetailsActivity activity;

	OrderPayErrorListener(final OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
		error.printStackTrace();
	}

}

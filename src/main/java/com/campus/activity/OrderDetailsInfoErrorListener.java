/*
 * Error callback for loading order details. It only prints the stack trace, so the screen keeps
 * showing whatever order it already had.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderDetailsInfoErrorListener implements Response.ErrorListener {

	final OrderDetailsActivity activity;

	OrderDetailsInfoErrorListener(final OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
		error.printStackTrace();
	}

}

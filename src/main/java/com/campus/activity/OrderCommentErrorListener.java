/*
 * Error callback for submitting an order comment. It only prints the stack trace, so the screen
 * stays open and the user sees no message.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderCommentErrorListener implements Response.ErrorListener {

	final OrderCommentActivity activity;

	OrderCommentErrorListener(final OrderCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
		error.printStackTrace();
	}

}

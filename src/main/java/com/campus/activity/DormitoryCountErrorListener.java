/*
 * On a failed cart count request, prints the stack trace only; the cart badge keeps its current
 * number.
 */
package com.campus.activity;

import com.android.volley.VolleyError;

class DormitoryCountErrorListener implements com.android.volley.Response.ErrorListener {
	final DormitorySMActivity activity;

	DormitoryCountErrorListener(DormitorySMActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onErrorResponse(VolleyError volleyError) {
		volleyError.printStackTrace();
	}
}

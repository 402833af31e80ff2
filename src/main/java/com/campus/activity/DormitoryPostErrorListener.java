/*
 * On a failed add-to-cart post, only prints the stack trace; the cart badge keeps its number.
 */
package com.campus.activity;

import com.android.volley.VolleyError;

class DormitoryPostErrorListener implements com.android.volley.Response.ErrorListener {
	final DormitorySMActivity activity;

	DormitoryPostErrorListener(DormitorySMActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onErrorResponse(VolleyError volleyError) {
		volleyError.printStackTrace();
	}
}

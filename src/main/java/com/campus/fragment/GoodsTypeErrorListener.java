/*
 * Prints the stack trace of a failed goods type request; the type list and adapter are left
 * unchanged.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GoodsTypeErrorListener implements Response.ErrorListener {

	final CommodityTypeFragment fragment;

	GoodsTypeErrorListener(CommodityTypeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		error.printStackTrace();
	}
}

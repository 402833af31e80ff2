/*
 * Error callback that works on ChoicenessFragment's refreshLayout and pageIndex. pageIndex is
 * lowered only from above 1, so after a failed page the same page is requested next time.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Goods page failure: ends the refresh and prints the error.
 */
class ChoicenessLoadErrorPrinter implements Response.ErrorListener {
	final ChoicenessFragment fragment;

	ChoicenessLoadErrorPrinter(ChoicenessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.refreshLayout.refreshComplete();
		if (fragment.pageIndex > 1) {
			fragment.pageIndex--;
		}
		error.printStackTrace();
	}
}

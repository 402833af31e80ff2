/*
 * Handles a failed banner request by printing the stack trace only; the fragment is left
 * untouched, so the banners already shown stay.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Banner failure, printed only.
 */
class ChoicenessErrorPrinter implements Response.ErrorListener {
	final ChoicenessFragment fragment;

	ChoicenessErrorPrinter(ChoicenessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
	}
}

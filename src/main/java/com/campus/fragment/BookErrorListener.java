package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Logs a failed book request and changes nothing else.
 */
class BookErrorListener implements Response.ErrorListener {

	final BookTrainingFragment fragment;

	BookErrorListener(final BookTrainingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		error.printStackTrace();
	}

}

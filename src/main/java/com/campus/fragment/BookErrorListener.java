package com.campus.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Logs a failed book request, hides the footer and steps a page above 1 back.
 */
class BookErrorListener implements Response.ErrorListener {

	final BookTrainingFragment fragment;

	BookErrorListener(final BookTrainingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		this.fragment.footerView.setVisibility(View.GONE);
		if (this.fragment.page > 1) {
			this.fragment.page--;
		}
		error.printStackTrace();
	}

}

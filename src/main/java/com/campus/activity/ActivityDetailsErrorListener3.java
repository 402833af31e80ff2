package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ActivityDetailsErrorListener3 implements Response.ErrorListener {

	final ActivityDetailsActivity activity;

	ActivityDetailsErrorListener3(final ActivityDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
		error.printStackTrace();
	}

}

package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Record load errors are only printed; page stays advanced.
 */
class RecordFragmentErrorListener implements Response.ErrorListener {
	final RecordFragment fragment;
	RecordFragmentErrorListener(RecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		arg0.printStackTrace();
	}

}

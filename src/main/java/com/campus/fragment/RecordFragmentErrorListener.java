package com.campus.fragment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Record load errors are printed; the loading footer is hidden and a page above 1 is stepped back.
 */
class RecordFragmentErrorListener implements Response.ErrorListener {
	final RecordFragment fragment;
	RecordFragmentErrorListener(RecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		fragment.footer.setVisibility(View.GONE);
		if (fragment.page > 1) {
			fragment.page--;
		}
		arg0.printStackTrace();
	}

}

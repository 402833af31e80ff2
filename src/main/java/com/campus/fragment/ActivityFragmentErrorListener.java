/*
 * Logs each Volley failure of the activity fragment's request as debug text under the fragment's
 * TAG; nothing is reset or shown.
 */
package com.campus.fragment;

import app.util.LogUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class ActivityFragmentErrorListener implements Response.ErrorListener {
	final ActivityFragment fragment;
	ActivityFragmentErrorListener(ActivityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		LogUtil.logDebug(ActivityFragment.TAG, arg0.toString());
	}

}

/*
 * On a failed food product request, it dismisses the shared progress dialog, ends the refresh,
 * hides the loading footer and logs the error.
 */
package com.campus.fragment;

import app.util.LogUtil;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.campus.CampusApplication;

class DeliciousFoodErrorListener implements Response.ErrorListener {

	final DeliciousFoodFragment fragment;

	DeliciousFoodErrorListener(DeliciousFoodFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

		CampusApplication.dismissProgressDialog();
		fragment.ptrFrame.refreshComplete();
		fragment.footerView.setVisibility(View.GONE);
		// This rolls back the load-more increment so the same page is requested again; page 1
		// stays.
		if (fragment.page > 1) {
			fragment.page--;
		}
		LogUtil.logDebug(DeliciousFoodFragment.TAG, error.toString());
	}
}

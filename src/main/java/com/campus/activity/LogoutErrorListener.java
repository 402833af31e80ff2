/*
 * Handles a failed logout request from the more screen. It prints the error and closes the shared
 * progress dialog, and leaves the stored user data in place.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.campus.CampusApplication;

class LogoutErrorListener implements Response.ErrorListener {

	final MoreActivity activity;

	LogoutErrorListener(final MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
		error.printStackTrace();
		// 取消进度条显示
		CampusApplication.dismissProgressDialog();
	}

}

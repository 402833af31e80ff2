/*
 * Logs the body of a failed MineMessageActivity request, decoded with the platform default
 * charset. Errors that carry no network response log nothing.
 */
package com.campus.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MineMessageErrorListener implements Response.ErrorListener {
	final MineMessageActivity activity;

	MineMessageErrorListener(MineMessageActivity mineMessageActivity) {
		activity = mineMessageActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// 无网络或超时时没有响应体
		if (error.networkResponse != null) {
			Log.i(MineMessageActivity.tag, " error " + new String(error.networkResponse.data));
		}
	}
}

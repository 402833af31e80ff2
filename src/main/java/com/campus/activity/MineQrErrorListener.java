/*
 * Handles a failed QR request for MineQRcodeActivity only by printing the stack trace.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MineQrErrorListener implements Response.ErrorListener {
	final MineQRcodeActivity activity;

	MineQrErrorListener(MineQRcodeActivity mineQRcodeActivity) {
		activity = mineQRcodeActivity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		arg0.printStackTrace();
	}
}

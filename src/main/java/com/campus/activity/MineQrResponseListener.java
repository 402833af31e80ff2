/*
 * Shows the QR image from the server reply. On code 200 the reply's url field is appended to
 * ApiEndpoints.siteHost and the result is loaded into the activity's qrImageView; other codes only
 * log the reply.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.CampusApplication;
import app.util.LogUtil;
import app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class MineQrResponseListener implements Response.Listener<JSONObject> {
	final MineQRcodeActivity activity;

	MineQrResponseListener(MineQRcodeActivity mineQRcodeActivity) {
		activity = mineQRcodeActivity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			LogUtil.logDebug(MineQRcodeActivity.TAG, response.toString());
			int code = response.getInt("code");
			if (code == 200) {
				// No separator is inserted, so the url field must begin exactly where siteHost
				// ends.
				String url = app.config.ApiEndpoints.siteHost + response.getString("url");
				CampusApplication.displayImage(url, activity.qrImageView);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

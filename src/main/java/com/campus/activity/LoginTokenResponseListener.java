/*
 * Handles the IM token reply. A code of 200 stores the token and hands it to connectRongIM; any
 * other code or a malformed reply closes the login page.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.CampusApplication;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

class LoginTokenResponseListener implements Response.Listener<JSONObject> {

	final LoginActivity activity;

	LoginTokenResponseListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject result) {
		// the response carries the IM token, so only the code is logged
		LogUtil.logDebug(LoginActivity.TAG, "======POST===onSuccessResponse=" + result.optInt("code"));
		try {
			if (result.getInt("code") == 200) {
				// The token is read again from the reply for the connect call, so a missing token
				// field throws before either the commit or the connect runs.
				CampusApplication.preferencesEditor.putString("Token", result.getString("token"));
				CampusApplication.preferencesEditor.commit();
				activity.connectRongIM(result.getString("token"));
			} else {
				activity.closePage();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.closePage();
		}
	}
}

/*
 * On code 200 stores the reply's token in shared preferences under "Token" and connects with it
 * through connectRong; other codes call navigateNext.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.CampusApplication;

import app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class FirstTokenFetchSuccessListener implements Response.Listener<JSONObject> {
	final FirstActivity activity;

	FirstTokenFetchSuccessListener(FirstActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		LogUtil.logDebug(FirstActivity.TAG, "Campus======POST===onGetTokenSuccessResponse=" + response.optInt("code"));
		try {
			int code = response.getInt("code");
			if (code == 200) {
				// If token is absent getString throws before putString runs, so nothing is stored
				// and the catch calls navigateNext.
				CampusApplication.preferencesEditor.putString("Token",
						response.getString("token"));
				CampusApplication.preferencesEditor.commit();
				activity.connectRong(response.getString("token"));
			} else {
				activity.navigateNext();
			}

		} catch (JSONException e) {
			LogUtil.logDebug(FirstActivity.TAG,e.toString());
			activity.navigateNext();
		}
	}
}

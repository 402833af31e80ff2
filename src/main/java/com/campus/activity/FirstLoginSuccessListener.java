/*
 * Handles the login reply: on code 200 it stores user_id and school_id in the shared preferences
 * and asks the activity to load that user; any other code, or a missing code, calls navigateNext
 * instead.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.CampusApplication;
import com.campus.model.request.UserIDRequestInfo;
import com.google.gson.Gson;

import app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class FirstLoginSuccessListener implements Response.Listener<JSONObject> {
	final FirstActivity activity;

	FirstLoginSuccessListener(FirstActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		LogUtil.logDebug(FirstActivity.TAG, "======POST===onLoginSuccessResponse=" + response);
		Gson gson = new Gson();
		try {
			int code = response.getInt("code");
			if (code == 200) {
				UserIDRequestInfo userInfo = gson.fromJson(response.toString(),
						UserIDRequestInfo.class);
				CampusApplication.preferencesEditor.putString("user_id",
						userInfo.data.user_id);
				CampusApplication.preferencesEditor.putString("school_id",
						userInfo.data.school_id);
				// commit runs before loadUserById, so both ids are written before the user load is
				// started.
				CampusApplication.preferencesEditor.commit();
				activity.loadUserById();

			} else {
				activity.navigateNext();
			}

		} catch (JSONException e) {
			e.printStackTrace();
			activity.navigateNext();
		}
	}
}

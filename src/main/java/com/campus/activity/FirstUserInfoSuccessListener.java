/*
 * Parses the user info reply into activity.request, saves its data as the current user, then
 * starts the follow-up loads and the token request; other codes and JSON errors call navigateNext.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.UserRequestInfo;
import com.google.gson.Gson;

import app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class FirstUserInfoSuccessListener implements Response.Listener<JSONObject> {
	final FirstActivity activity;

	FirstUserInfoSuccessListener(FirstActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		LogUtil.logDebug(FirstActivity.TAG, "Campus======POST===onGetUserInfoSuccessResponse=" + response);
		try {
			Gson gson = new Gson();
			int code = response.getInt("code");
			if (code == 200) {
				// Assigned before the calls below; the address and school header listeners later
				// read the user through request.data.
				activity.request = gson.fromJson(response.toString(),
						UserRequestInfo.class);
				activity.app.setCurrentUser(activity.request.data);
				activity.loadUserInfo();
				activity.loadBanners();
				activity.loadGroupInfo();
				activity.requestRongToken();

			} else {
				  activity.navigateNext();
			}

		} catch (JSONException e) {
			LogUtil.logDebug(FirstActivity.TAG, e.toString());
			activity.navigateNext();
		}
	}
}

/*
 * Handles the user info reply. A code of 200 makes the parsed user the app's current user and then
 * requests the IM token. Any other code shows the server message.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.UserRequestInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;
import app.util.ToastUtil;

class LoginUserInfoResponseListener implements Response.Listener<JSONObject> {

	final LoginActivity activity;

	LoginUserInfoResponseListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject result) {
		LogUtil.logDebug(LoginActivity.TAG, "======POST===onSuccessResponse=" + result);
		try {
			Gson gson = new Gson();
			if (result.getInt("code") == 200) {
				// requestInfo is kept on the activity so later steps can read the parsed user.
				activity.requestInfo = gson.fromJson(result.toString(), UserRequestInfo.class);
				activity.app.setCurrentUser(activity.requestInfo.data);
				activity.fetchRongToken();
			} else {
				// A failing code stops the chain here, and the login page stays open.
				ToastUtil.showShort(activity, result.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}

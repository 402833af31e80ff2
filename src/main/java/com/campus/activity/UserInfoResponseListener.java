/*
 * On a code-200 reply, parses the whole JSON again with Gson into UserRequestInfo, stores its data
 * as the application's current user, and then calls fillProfile.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.UserRequestInfo;
import app.util.LogUtil;
import app.util.ToastUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoResponseListener implements Response.Listener<JSONObject> {
	final MineMessageActivity activity;

	UserInfoResponseListener(MineMessageActivity mineMessageActivity) {
		activity = mineMessageActivity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			LogUtil.logDebug(MineMessageActivity.tag, response.toString());
			Gson gson = new Gson();
			int code = response.getInt("code");
			if (code == 200) {
				UserRequestInfo userProfile = gson.fromJson(response.toString(), UserRequestInfo.class);
				// When data is absent, neither the current user nor fillProfile is touched, so the
				// screen keeps its earlier values.
				if (userProfile.data != null) {
					activity.app.setCurrentUser(userProfile.data);
					activity.fillProfile();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

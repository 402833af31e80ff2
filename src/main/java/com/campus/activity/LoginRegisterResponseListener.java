/*
 * Handles the first login reply, the first step of a chain of requests. On code 200, it stores the
 * ids and credentials in shared preferences, then asks the activity to load the user info.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.CampusApplication;
import com.campus.model.request.UserIDRequestInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;
import app.util.ToastUtil;

class LoginRegisterResponseListener implements Response.Listener<JSONObject> {

	final LoginActivity activity;

	LoginRegisterResponseListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject result) {
		LogUtil.logDebug(LoginActivity.TAG, "======POST===onSuccessResponse=" + result);
		try {
			// The server message is shown before the code is checked, so the user sees it on
			// failure too.
			ToastUtil.showShort(activity, result.getString("msg"));
			Gson gson = new Gson();
			if (result.getInt("code") == 200) {
				UserIDRequestInfo requestInfo = gson.fromJson(result.toString(), UserIDRequestInfo.class);
				// The fields are read from requestInfo.data, which must be present whenever the
				// code is 200.
				CampusApplication.preferencesEditor.putString("user_id", requestInfo.data.user_id);
				CampusApplication.preferencesEditor.putString("school_id", requestInfo.data.school_id);
				// The phone and password are taken from the edit fields at reply time and trimmed,
				// so edits made while the request runs are the ones stored.
				CampusApplication.preferencesEditor.putString("phone", activity.phoneEdit.getText()
						.toString().trim());
				CampusApplication.preferencesEditor.putString("password", activity.pwdEdit.getText()
						.toString().trim());
				CampusApplication.preferencesEditor.commit();
				// loadUserInfo is called only after commit, so the next request can read the ids
				// from preferences.
				activity.loadUserInfo();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}

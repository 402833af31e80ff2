/*
 * Attaches the school header info from a 200 reply to the user in activity.request.data, saves
 * that user through CampusApplication and copies two of its fields into AppConstants. It depends
 * on activity.request having been set by FirstUserInfoSuccessListener.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.CampusApplication;
import com.campus.model.SchoolHeaderPageInfo;
import com.google.gson.Gson;

import app.config.AppConstants;
import app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class FirstSchoolHeaderSuccessListener implements Response.Listener<JSONObject> {
	final FirstActivity activity;

	FirstSchoolHeaderSuccessListener(FirstActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			LogUtil.logDebug(FirstActivity.TAG, response.toString());
			Gson gson = new Gson();
			int code = response.getInt("code");
			if (code == 200) {
				SchoolHeaderPageInfo schoolHeaderPageInfo = gson.fromJson(
						response.toString(), SchoolHeaderPageInfo.class);
				if (schoolHeaderPageInfo.info != null) {
					activity.request.data.mSchoolHeaderInfo = schoolHeaderPageInfo.info;
					// 保存对象
					CampusApplication.getInstance()
							.setCurrentUser(activity.request.data);
					// USER_NAME takes info.id and USER_PHONE takes info.dt_id; a null info skips
					// all of this.
					AppConstants.USER_NAME = schoolHeaderPageInfo.info.id;
					AppConstants.USER_PHONE = schoolHeaderPageInfo.info.dt_id;
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

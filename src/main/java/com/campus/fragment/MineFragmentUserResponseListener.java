/*
 * Refreshes the mine fragment from a user profile response. A code of 200 is parsed with Gson into
 * UserRequestInfo. When it carries data, that object becomes the application's current user and
 * the fragment redraws through updateUserInfo.
 */
package com.campus.fragment;

import app.util.LogUtil;
import com.android.volley.Response;
import com.campus.CampusApplication;
import com.campus.model.UserInfo;
import com.campus.model.UserRequestInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class MineFragmentUserResponseListener implements Response.Listener<JSONObject> {
	final MineFragment fragment;
	MineFragmentUserResponseListener(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(JSONObject arg0) {
		try {
			LogUtil.logDebug(MineFragment.TAG, arg0.toString());
			Gson gson = new Gson();
			int code = arg0.getInt("code");
			// Other codes and a null data field leave the current user and the view unchanged; a
			// JSONException is only printed.
			if (code==200) {
				UserRequestInfo userInfo = gson.fromJson(arg0.toString(), UserRequestInfo.class);
				if (userInfo.data!=null) {
					// The profile carries no school header or address: keep those the start loaded.
					UserInfo current = CampusApplication.getInstance().getCurrentUser();
					userInfo.data.mSchoolHeaderInfo = current.mSchoolHeaderInfo;
					userInfo.data.mAddressInfo = current.mAddressInfo;
					CampusApplication.getInstance().setCurrentUser(userInfo.data);
					fragment.updateUserInfo();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}

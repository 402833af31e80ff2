/*
 * Saves the friend list from a successful reply through FriendDao, then always calls navigateNext.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.request.ChatFriendRequestInfo;
import com.google.gson.Gson;

import app.db.FriendDao;
import app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class FirstFriendSuccessListener implements Response.Listener<JSONObject> {
	final FirstActivity activity;

	FirstFriendSuccessListener(FirstActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onResponse(JSONObject response) {
		Gson gson = new Gson();
		LogUtil.logDebug(FirstActivity.TAG, "======POST===onGetFriendSuccessResponse="+response);
		try {
			int code = response.getInt("code");
			if (code == 200) {
				ChatFriendRequestInfo info=gson.fromJson(response.toString(), ChatFriendRequestInfo.class);
				// A 200 reply with null data saves nothing but still continues below.
				if (info.data!=null){
					 FriendDao.saveFriends(info.data);
				}

			}
			  // Reached for every parsed code, not only 200, so a non-200 reply still moves on;
			  // the catch does the same when code is missing.
			  activity.navigateNext();
		} catch (JSONException e) {
			LogUtil.logDebug(FirstActivity.TAG, e.toString());
			  activity.navigateNext();
		}
		
	}
}

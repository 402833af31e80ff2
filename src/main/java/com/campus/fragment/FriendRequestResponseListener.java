/*
 * Stores the friend list from a successful reply and refreshes the contacts view. Code 200 bodies
 * are parsed into ChatFriendRequestInfo, the data is saved through FriendDao, and then the
 * fragment reloads its friends.
 */
package com.campus.fragment;

import android.util.Log;

import com.android.volley.Response;
import app.db.FriendDao;
import app.util.ToastUtil;
import com.campus.model.request.ChatFriendRequestInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class FriendRequestResponseListener implements Response.Listener<JSONObject> {

	final ContactsFragment fragment;

	FriendRequestResponseListener(ContactsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(JSONObject response) {
		Gson gson = new Gson();

		Log.i("asdfasdfasdfasdf", "response: " + response);
		try {
			if (response.getInt("code") == 200) {

				ChatFriendRequestInfo info = gson.fromJson(response.toString(), ChatFriendRequestInfo.class);
				// Missing data or a non-200 code only shows a "no friend info" toast, leaving the
				// stored friends and the list as they were.
				if (info.data != null) {
					FriendDao.saveFriends(info.data);
					fragment.refreshFriends();
				} else {
					ToastUtil.showShort(fragment.getActivity(), "暂无好友信息");
				}
			} else {
				ToastUtil.showShort(fragment.getActivity(), "暂无好友信息");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

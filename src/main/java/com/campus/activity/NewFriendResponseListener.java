/*
 * Shows the server's msg field as a toast after a friend-request reply, whatever its code. Any
 * exception, including a missing msg, is printed instead.
 */
package com.campus.activity;

import com.android.volley.Response;

import app.util.ToastUtil;

import org.json.JSONObject;

class NewFriendResponseListener implements Response.Listener<JSONObject> {

	final NewFriendActivity activity;

	NewFriendResponseListener(final NewFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(final JSONObject response) {
		try {
			ToastUtil.showShort(activity, response.getString("msg"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

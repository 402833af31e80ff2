/*
 * Saves the group chat list from a 200 reply through GroupChatDao.saveGroupChat.
 */
package com.campus.activity;

import android.util.Log;

import com.android.volley.Response;
import com.campus.model.request.GroupChatRequestInfo;
import com.google.gson.Gson;

import app.db.GroupChatDao;

import org.json.JSONObject;

class GroupNameSuccessListener implements Response.Listener<JSONObject> {
	final FirstActivity activity;

	GroupNameSuccessListener(FirstActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		Gson gson = new Gson();
		try {
			Log.i("setGroupName", response.toString());
			// Any exception from reading the code, parsing or saving ends in the empty catch below
			// with nothing logged, so failures here are silent.
			int code = response.getInt("code");
			if (code == 200) {
				GroupChatRequestInfo info = gson.fromJson(response.toString(),
						GroupChatRequestInfo.class);
                if (info.data!=null){
					GroupChatDao.saveGroupChat(info.data);
				}
			}
		} catch (Exception e) {

		}
	}
}

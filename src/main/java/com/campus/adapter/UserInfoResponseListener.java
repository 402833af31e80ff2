/*
 * Fills a friend row's avatar and name from a chat user info response. It acts only when the JSON
 * code is 200 and the parsed data is present.
 */
package com.campus.adapter;

import android.util.Log;
import android.widget.TextView;

import com.android.volley.Response;
import com.campus.CampusApplication;
import com.campus.model.ChatUserPageInfo;
import com.campus.view.CircleImageView;
import com.google.gson.Gson;

import org.json.JSONObject;

import app.config.ApiEndpoints;

class UserInfoResponseListener implements Response.Listener<JSONObject> {
	private final CircleImageView avatar;
	private final TextView nameView;
	
	UserInfoResponseListener(CircleImageView icon, TextView name) {
		this.avatar = icon;
		this.nameView = name;
	}

	public void onResponse(JSONObject object) {
		Gson gson = new Gson();
		// Any exception, including a missing code field, is swallowed, and the views are left as
		// they were.
		try {
			Log.i("asdfasdfadsfadf", object.toString());
			if (object.getInt("code") == 200) {
				// Gson maps the whole response. The face path it yields is appended to the upload
				// base URL to load the image.
				ChatUserPageInfo info = gson.fromJson(object.toString(), ChatUserPageInfo.class);
				if (info.data != null) {
					CampusApplication.displayImage(ApiEndpoints.uploadUrl+info.data.face, this.avatar);
					this.nameView.setText(info.data.nick);
				}
			}
		} catch(Exception e) {}
	}
}

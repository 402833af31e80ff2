/*
 * On a code-200 reply, parses the whole JSON again with Gson into MemberPageInfo, stores its data
 * as the activity's memberInfo, and then calls updateCountTexts.
 */
package com.campus.activity;

import android.util.Log;

import com.android.volley.Response;
import com.campus.model.MemberPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class MineShareInfoResponseListener implements Response.Listener<JSONObject> {
	final MineShareActivity activity;

	MineShareInfoResponseListener(MineShareActivity mineShareActivity) {
		activity = mineShareActivity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			Log.i("asdfasdfasf", response.toString());
			Gson gson = new Gson();
			int code = response.getInt("code");
			if (code == 200) {
				MemberPageInfo memberPageInfo = gson.fromJson(response.toString(), MemberPageInfo.class);
				// A reply without data keeps the earlier memberInfo, and updateCountTexts still
				// runs on that earlier value.
				if (memberPageInfo.data != null) {
					activity.memberInfo = memberPageInfo.data;
				}
				activity.updateCountTexts();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

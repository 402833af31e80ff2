/*
 * Handles a JSON reply for MineMessageActivity: it logs the reply, shows its msg field as a toast
 * and, when code is 200, calls loadProfile to fetch the data again.
 */
package com.campus.activity;

import com.android.volley.Response;
import app.util.LogUtil;
import app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class MineMessageSubmitListener implements Response.Listener<JSONObject> {
	final MineMessageActivity activity;

	MineMessageSubmitListener(MineMessageActivity mineMessageActivity) {
		activity = mineMessageActivity;
	}

	@Override
	public void onResponse(JSONObject response) {
		LogUtil.logDebug(MineMessageActivity.tag, " on response json" + response.toString());
		try {
			// msg is read before code, so a reply without msg throws, skips the reload, and is
			// only printed.
			ToastUtil.showShort(activity, response.getString("msg"));
			int code = response.getInt("code");
			if (code == 200) {
				activity.loadProfile();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

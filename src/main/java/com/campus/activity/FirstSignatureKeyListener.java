/*
 * Takes requestSignatureKey out of a 200 reply and hands it to the activity's handleDecodedKey;
 * other codes and JSON errors end without a callback.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.TokenPageInfo;
import com.google.gson.Gson;

import app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class FirstSignatureKeyListener implements Response.Listener<JSONObject> {
	final FirstActivity activity;

	FirstSignatureKeyListener(FirstActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		Gson gson = new Gson();
		LogUtil.logDebug(FirstActivity.TAG, "======POST===SuccessResponse="
				+ response.optInt("code"));
		try {
			int code = response.getInt("code");
			if (code == 200) {
				TokenPageInfo info = gson.fromJson(response.toString(),
						TokenPageInfo.class);
				activity.handleDecodedKey(info.data.requestSignatureKey);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}

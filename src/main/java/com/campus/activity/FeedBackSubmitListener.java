/*
 * Handles the feedback submit reply: it shows the server's msg as a toast and clears the input
 * only when the code is 200.
 */
package com.campus.activity;

import com.android.volley.Response;

import app.util.LogUtil;
import app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class FeedBackSubmitListener implements Response.Listener<JSONObject> {
	final FeedBackActivity activity;

	FeedBackSubmitListener(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			LogUtil.logDebug(FeedBackActivity.TAG, response.toString());
			// The toast comes before the code is read, so non-200 messages reach the user too; a
			// missing msg key throws and skips the rest.
			ToastUtil.showShort(activity, response.getString("msg"));
			int code = response.getInt("code");
			if (code == 200) {
				activity.contentEdit.setText("");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}

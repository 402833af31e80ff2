/*
 * Shows the reply's msg as a toast and, when code is 200, closes MineStoreActivity.
 */
package com.campus.activity;

import com.android.volley.Response;
import app.util.LogUtil;
import app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class MineStoreResponseListener implements Response.Listener<JSONObject> {
	final MineStoreActivity activity;

	MineStoreResponseListener(MineStoreActivity mineStoreActivity) {
		activity = mineStoreActivity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			// If msg is missing, the JSONException skips the code check, so the activity stays
			// open.
			ToastUtil.showShort(activity, response.getString("msg"));
			int code = response.getInt("code");
			if (code == 200) {
				activity.finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

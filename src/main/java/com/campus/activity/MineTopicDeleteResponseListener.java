package com.campus.activity;

import com.android.volley.Response;
import app.util.LogUtil;
import app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Removes the deleted topic at its position on code 200.
 */
class MineTopicDeleteResponseListener implements Response.Listener<JSONObject> {
	private final int position;

	final MineTopicActivity activity;

	MineTopicDeleteResponseListener(MineTopicActivity mineTopicActivity, int i) {
		activity = mineTopicActivity;
		position = i;
	}

	@Override
	public void onResponse(JSONObject response) {
		LogUtil.logDebug(activity.TAG, response.toString());
		try {
			ToastUtil.showShort(activity, response.getString("msg"));
			int code = response.getInt("code");
			if (code == 200) {
				// The position was captured at request time; if the list changes meanwhile, a
				// different row is removed.
				activity.topicList.remove(position);
			}
			activity.topicAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

package com.campus.activity;

import com.android.volley.Response;
import app.util.LogUtil;
import app.util.ToastUtil;

import com.campus.model.MineTopicInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Removes the deleted topic, as captured when the delete was sent, on code 200.
 */
class MineTopicDeleteResponseListener implements Response.Listener<JSONObject> {
	private final MineTopicInfo topic;

	final MineTopicActivity activity;

	MineTopicDeleteResponseListener(MineTopicActivity mineTopicActivity, int i) {
		activity = mineTopicActivity;
		topic = mineTopicActivity.topicList.get(i);
	}

	@Override
	public void onResponse(JSONObject response) {
		LogUtil.logDebug(activity.TAG, response.toString());
		try {
			ToastUtil.showShort(activity, response.getString("msg"));
			int code = response.getInt("code");
			if (code == 200) {
				// The topic was captured at request time; it is removed by identity so that
				// changes to the list meanwhile do not affect which row is removed.
				activity.topicList.remove(topic);
			}
			activity.topicAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

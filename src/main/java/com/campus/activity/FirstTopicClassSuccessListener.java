/*
 * Rebuilds the shared topic class list from a 200 reply, with a fixed first entry of id "0" placed
 * before the server's classes.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.TopicClassInfo;
import com.campus.model.TopicClassPageInfo;
import com.google.gson.Gson;

import app.config.AppConstants;
import app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class FirstTopicClassSuccessListener implements
		Response.Listener<JSONObject> {
	final FirstActivity activity;

	FirstTopicClassSuccessListener(FirstActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onResponse(JSONObject resp) {
		Gson gson = new Gson();
		LogUtil.logDebug(FirstActivity.TAG, "response TOPICCLASS: " + resp);
		try {
			int code = resp.getInt("code");
			if (code == 200) {
				TopicClassPageInfo topicClassPageInfo = gson.fromJson(
						resp.toString(), TopicClassPageInfo.class);
				if (topicClassPageInfo.list != null){
					TopicClassInfo tempTopicClassInfo = new TopicClassInfo();
					tempTopicClassInfo.id = "0";
					tempTopicClassInfo.name = "推荐";
					// Clearing first means this list is replaced rather than appended, unlike the
					// goods lists; e.g. 3 classes from the server give a list of 4 with the id "0"
					// entry at index 0. A null list keeps the old contents.
					AppConstants.TOPIC_CLASS_LIST.clear();
					AppConstants.TOPIC_CLASS_LIST.add(tempTopicClassInfo);
					AppConstants.TOPIC_CLASS_LIST.addAll(topicClassPageInfo.list);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}

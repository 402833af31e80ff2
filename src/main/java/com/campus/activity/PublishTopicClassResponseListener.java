/*
 * Fills the publish-topic page's category list from the server reply. On code 200, Gson maps the
 * whole JSON onto TopicClassPageInfo, its list is appended to topicClasses, and the adapter is
 * told to redraw.
 */
package com.campus.activity;

import android.util.Log;

import com.android.volley.Response;
import com.campus.model.TopicClassPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 话题分类请求结果回调
 */
class PublishTopicClassResponseListener implements Response.Listener<JSONObject> {

	final PublishTopicActivity activity;
	
	PublishTopicClassResponseListener(PublishTopicActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(JSONObject json) {
		Gson gson = new Gson();
		Log.i("asdfasdfasdfadsfadsf", "response TOPICCLASS: " + json);
		try {
			// getInt throws JSONException when code is missing, and the catch only logs it.
			if (json.getInt("code") == 200) {
				TopicClassPageInfo info = gson.fromJson(json.toString(), TopicClassPageInfo.class);
				if (info.list != null) {
					// Items are appended, not replaced, so each response adds to what is already
					// shown.
					activity.topicClasses.addAll(info.list);
					activity.topicClassAdapter.notifyDataSetChanged();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}

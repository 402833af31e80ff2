/*
 * Error callback for the topic-category request; its body is empty, so after a failure
 * topicClasses and the grid stay as they were.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 话题分类请求异常回调
 */
class PublishTopicClassErrorListener implements Response.ErrorListener {

	final PublishTopicActivity activity;
	
	PublishTopicClassErrorListener(PublishTopicActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError arg0) {
		
	}

}

/*
 * Success callback for the topic detail request. It parses the response into TopicDetailPageInfo
 * and stores the topic on TopicDetailsActivity. Its images go both to the activity's image adapter
 * and to the shared AppConstants.TOPIC_IMAGE_LIST, and then the activity binds the topic to its
 * views.
 */
package com.campus.activity;

import android.util.Log;

import com.android.volley.Response;
import com.campus.model.TopicDetailPageInfo;
import com.google.gson.Gson;

import app.config.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

class TopicDetailSuccessListener implements Response.Listener<JSONObject> {
    final TopicDetailsActivity activity;

    TopicDetailSuccessListener(TopicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        Gson gson = new Gson();
        Log.i("asdfasdfasdfadsfadsf", "response ACTIVITY_DETAIL: " + response);
        int code;
        try {
            code = response.getInt("code");
            if (code == 200) {
                TopicDetailPageInfo topicInfo = gson.fromJson(response.toString(),TopicDetailPageInfo.class);
                if (topicInfo.info != null) {

                    activity.topic = topicInfo.info;


                    if(activity.topic.TopicImg != null&&activity.topic.TopicImg.size() >0){
                        activity.topicImages.addAll(activity.topic.TopicImg);
                        // The shared list is cleared first, so it holds only this topic's images
                        // and none from a topic opened earlier.
                        AppConstants.TOPIC_IMAGE_LIST.clear();
                        AppConstants.TOPIC_IMAGE_LIST.addAll(activity.topic.TopicImg);
                        activity.topicImageAdapter.notifyDataSetChanged();
                    }



                }
                // bindTopic runs for any 200 reply, even when info was null and activity.topic
                // kept its earlier value.
                activity.bindTopic();
            }
        } catch (JSONException e) {
        }
    }

}

/*
 * Loads topic classes into the static AppConstants.TOPIC_CLASS_LIST. On code 200 the body is
 * parsed into TopicClassPageInfo. When its list is present, the shared list is rebuilt with a
 * fixed entry of id "0" in front of the server's entries.
 */
package com.campus.fragment;

import app.util.LogUtil;
import com.android.volley.Response;
import com.campus.model.TopicClassInfo;
import com.campus.model.TopicClassPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class TopicResponseListener implements Response.Listener<JSONObject> {

    final TopicFragment fragment;

    TopicResponseListener(final TopicFragment f) {
        fragment = f;
    }

    @Override
    public void onResponse(final JSONObject response) {
        final Gson gson = new Gson();
        LogUtil.logDebug(TopicFragment.TAG, response.toString());
        try {
            if (response.getInt("code") == 200) {
                final TopicClassPageInfo topicPageInfo = gson.fromJson(
                        response.toString(), TopicClassPageInfo.class);
                // Each successful response replaces the previous set of entries.
                if (topicPageInfo.list != null) {
                    // The fixed entry sits at index 0 after each rebuild, so server classes start
                    // at index 1.
                    final TopicClassInfo tempInfo = new TopicClassInfo();
                    tempInfo.id = "0";
                    tempInfo.name = "推荐";
                    app.config.AppConstants.TOPIC_CLASS_LIST.clear();
                    app.config.AppConstants.TOPIC_CLASS_LIST.add(tempInfo);
                    app.config.AppConstants.TOPIC_CLASS_LIST.addAll(topicPageInfo.list);
                }

            }
        } catch (final JSONException e) {
            // A missing or non-integer "code" ends here without touching the shared list.
            e.printStackTrace();
        }
    }

}

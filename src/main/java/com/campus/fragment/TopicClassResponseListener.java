/*
 * Handles a page of topics. The refresh animation ends and the footer hides first. Then, on code
 * 200, the body is parsed into TopicPageInfo and its list is appended, with page 1 replacing the
 * old list.
 */
package com.campus.fragment;

import app.util.LogUtil;
import android.view.View;

import com.android.volley.Response;
import com.campus.model.TopicPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class TopicClassResponseListener implements
Response.Listener<JSONObject> {

    final TopicClassFragment fragment;

    TopicClassResponseListener(final TopicClassFragment f) {
        fragment = f;
    }

    @Override
    public void onResponse(final JSONObject response) {
        this.fragment.ptrFrame.refreshComplete();
        if (this.fragment.footer != null) {
            this.fragment.footer.setVisibility(View.GONE);
        }
        final Gson gson = new Gson();
        LogUtil.logDebug(TopicClassFragment.TAG, response.toString());
        try {
            if (response.getInt("code") == 200) {
                if (this.fragment.page == 1) {
                    this.fragment.topics.clear();
                }
                final TopicPageInfo pageInfo = gson.fromJson(
                        response.toString(), TopicPageInfo.class);
                // An empty or missing list steps page back by one and drops the footer, while the
                // rows already loaded stay.
                if ((pageInfo.list != null) && (pageInfo.list.size() > 0)) {
                    this.fragment.topics.addAll(pageInfo.list);
                } else {
                    this.fragment.page -= 1;
                    if (this.fragment.footer != null) {
                        this.fragment.listView
                        .removeFooterView(this.fragment.footer);
                    }
                }
                // Called on both branches, so a page-1 clear shows even when nothing new came
                // back.
                this.fragment.adapter.notifyDataSetChanged();
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }
}

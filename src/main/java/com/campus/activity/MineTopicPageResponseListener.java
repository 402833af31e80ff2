/*
 * Applies one page of the topic list reply. The pull refresh is ended and the footer hidden before
 * the code is read, so a spinner never stays up. On code 200, page 1 replaces the list and later
 * pages append to it.
 */
package com.campus.activity;

import android.view.View;

import com.android.volley.Response;
import com.campus.model.MineTopicPageInfo;
import app.util.LogUtil;
import app.util.ToastUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class MineTopicPageResponseListener implements Response.Listener<JSONObject> {
	final MineTopicActivity activity;

	MineTopicPageResponseListener(MineTopicActivity mineTopicActivity) {
		activity = mineTopicActivity;
	}

	@Override
	public void onResponse(JSONObject response) {
		LogUtil.logDebug(activity.TAG, response.toString());

		activity.refreshLayout.refreshComplete();
		if (activity.footerView != null) {
			activity.footerView.setVisibility(View.GONE);
		}
		Gson gson = new Gson();
		try {
			int code = response.getInt("code");
			if (code == 200) {
				MineTopicPageInfo topicPageInfo = gson.fromJson(response.toString(), MineTopicPageInfo.class);
				// Clearing only on page 1 lets a pull refresh, which sets currentPage to 1,
				// replace the old rows instead of adding to them.
				if (activity.currentPage == 1) {
					activity.topicList.clear();
				}
				if (topicPageInfo.list != null && topicPageInfo.list.size() > 0) {
					activity.topicList.addAll(topicPageInfo.list);
				} else {
					// An empty page moves the counter back, for example from 3 to 2, so the next
					// scroll asks for page 3 again. The footer is also removed until a pull
					// refresh adds it back.
					activity.currentPage--;
					if (activity.footerView != null) {
						activity.topicListView.removeFooterView(activity.footerView);
					}
				}
				activity.topicAdapter.notifyDataSetChanged();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

/*
 * Handles a page of comments for the activity details screen by adding entries to the activity's
 * shared commentList and refreshing its adapter. The activity's page counter drives the paging.
 * Page 1 replaces the list and later pages append to it. An empty page moves the counter back and
 * removes the list footer.
 */
package com.campus.activity;

import android.view.View;

import com.android.volley.Response;
import com.campus.model.CommentPageInfo;
import com.google.gson.Gson;

import app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ActivityCommentListListener implements Response.Listener<JSONObject> {

	final ActivityDetailsActivity activity;

	ActivityCommentListListener(final ActivityDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(final JSONObject response) {
		final Gson gson = new Gson();
		// The footer is hidden on every response, before the code is checked, so a loading footer
		// never stays visible after a non-200 reply.
		if(activity.footerView!=null){
			activity.footerView.setVisibility(View.GONE);
		}
		LogUtil.logDebug(ActivityDetailsActivity.TAG,
				"response ACTIVITY_COMMLIST: " + response);
		try {
			if (response.getInt("code") == 200) {
				if (activity.page == 1) {
					activity.commentList.clear();
				}
				final CommentPageInfo pageInfo = gson.fromJson(
						response.toString(), CommentPageInfo.class);
				// The heading uses comment_num from the body, not the list size, so it can be
				// larger than the number of comments loaded.
				activity.commentCountText.setText("全部评论("+pageInfo.comment_num+")");
				if (pageInfo.list != null && pageInfo.list.size() > 0) {
					activity.commentList.addAll(pageInfo.list);
				} else {
					// Move the counter back so it names the last page that had data: an empty page
					// 3 leaves page at 2.
					activity.page = activity.page - 1;
					if(activity.footerView!=null){
						activity.listView.removeFooterView(activity.footerView);
					}
				}
				activity.commentAdapter.notifyDataSetChanged();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}

/*
 * Applies a comment page response. It first hides the refresh indicator and the footer. For code
 * 200 it clears the list when page 1 was requested, parses the body with Gson into
 * CommentRequestInfo, stores its data as pageInfo, and appends return_data to commentList.
 */
package com.campus.activity;

import android.view.View;

import com.campus.model.request.CommentRequestInfo;
import com.google.gson.Gson;

import app.util.LogUtil;
import app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

class CommentDetailResponseListener implements
		Response.Listener<JSONObject> {

	final CommentDetailActivity activity;

	CommentDetailResponseListener(
			CommentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		activity.refreshLayout.refreshComplete();
		activity.footerView.setVisibility(View.GONE);
		LogUtil.logDebug(CommentDetailActivity.TAG,
				"response: " + response);
		try {
			Gson gson = new Gson();
			if (response.getInt("code") == 200) {
				// Clearing only on page 1 lets a refresh replace the whole list, while later pages
				// requested by the scroll listener are appended.
				if (activity.currentPage == 1) {
					activity.commentList.clear();
					activity.commentAdapter.notifyDataSetChanged();
				}
				CommentRequestInfo commentBaseInfo = gson
						.fromJson(
								response.toString(),
								CommentRequestInfo.class);
				activity.pageInfo = commentBaseInfo.data;
				if (activity.pageInfo.return_data != null) {
					activity.commentList
							.addAll(activity.pageInfo.return_data);
					activity.commentAdapter
							.notifyDataSetChanged();
				} else {
					// A null return_data keeps the current rows and shows a short toast instead.
					ToastUtil.showShort(
							activity,
							"暂无更多数据");
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}

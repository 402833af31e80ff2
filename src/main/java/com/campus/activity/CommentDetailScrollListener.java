/*
 * Requests the next comment page when scrolling stops with the row after the last adapter item
 * visible. onScroll records the last visible position, and onScrollStateChanged shows the footer,
 * increments currentPage and calls loadComments.
 */
package com.campus.activity;

import android.view.View;
import android.widget.AbsListView;

import app.util.LogUtil;

class CommentDetailScrollListener implements
		AbsListView.OnScrollListener {
	final CommentDetailActivity activity;
	private int lastVisibleItem;

	CommentDetailScrollListener(CommentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view,
			int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& lastVisibleItem == activity.commentAdapter
						.getCount()) {
			activity.footerView
					.setVisibility(View.VISIBLE);
			LogUtil.logDebug(CommentDetailActivity.TAG,
					"onScrollStateChanged");
			activity.currentPage++;
			activity.loadComments();
		}
	}

	@Override
	public void onScroll(AbsListView view,
			int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Example: a first visible position of 2 with 9 rows visible gives 10, which matches an
		// adapter count of 10.
		this.lastVisibleItem = firstVisibleItem
				+ visibleItemCount - 1;
	}
}

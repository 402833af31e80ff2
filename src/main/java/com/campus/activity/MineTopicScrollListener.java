/*
 * Loads the next topic page once scrolling stops at the end of the list. onScroll records the last
 * visible position, and onScrollStateChanged compares it with the adapter's count.
 */
package com.campus.activity;

import android.view.View;
import android.widget.AbsListView;

import app.util.LogUtil;
import app.util.ToastUtil;

class MineTopicScrollListener implements AbsListView.OnScrollListener {
	/**
	 * 主视图
	 */
	final MineTopicActivity activity;
	/**
	 * 最后一条可见
	 * 记录
	 */
	private int lastVisibleItem;

	MineTopicScrollListener(MineTopicActivity mineTopicActivity) {
		activity = mineTopicActivity;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The list's positions include the footer but the adapter count does not. With 10 topics,
		// the footer sits at position 10, which equals getCount(), so only reaching the footer
		// triggers the load.
		if (AbsListView.OnScrollListener.SCROLL_STATE_IDLE == scrollState
				&& lastVisibleItem == activity.topicAdapter.getCount()) {
			if (activity.footerView != null) {
				activity.footerView.setVisibility(View.VISIBLE);
			}
			LogUtil.logDebug(activity.TAG, "onScrollStateChanged");
			activity.currentPage++;
			activity.requestTopics();
		}
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
	                     int visibleItemCount, int totalItemCount) {
		// With firstVisibleItem 5 and 6 visible rows, the last visible position is 10.
		lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
	}


}

/*
 * Drives paging for the record list. onScroll keeps lastVisibleIndex current. When scrolling stops
 * with that index equal to the adapter count, the footer is shown, page is raised and
 * loadRecords() fetches the next page.
 */
package com.campus.activity;

import android.view.View;
import android.widget.AbsListView;

import app.util.LogUtil;

class RecordedScrollListener implements AbsListView.OnScrollListener {

	final RecordedActivity activity;
	
	RecordedScrollListener(RecordedActivity activity){
		this.activity = activity;
	}
	
	/**
	 * 位置索引标签
	 */
	private int lastVisibleIndex;

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		LogUtil.logDebug(RecordedActivity.TAG, "lvContent:"+activity.listView.getLastVisiblePosition() + "总个数");
		LogUtil.logDebug(RecordedActivity.TAG, "list:" + activity.recordAdapter.getCount() + "总个数");
		LogUtil.logDebug(RecordedActivity.TAG, "scrollState:"
						+ scrollState);
		LogUtil.logDebug(RecordedActivity.TAG,
				"SCROLL_STATE_IDLE:" + AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// 通过OnScrollListener的onScrollStateChanged(AbsListView
		// view, int scrollState)方法中的两个参数来判断
		// 拉到最底部scrollState的值是0，也就是静止的时候，同时lastVisibleIndex == adapter.getCount()
		if (AbsListView.OnScrollListener.SCROLL_STATE_IDLE == scrollState
				&& lastVisibleIndex == activity.recordAdapter
						.getCount()) {
			activity.footerView.setVisibility(View.VISIBLE);
			// listview实现分页取数据
			LogUtil.logDebug(RecordedActivity.TAG, "onScrollStateChanged");
			// page is raised before loading; the response and error listeners lower it again when
			// nothing comes back.
			activity.page++;
			activity.loadRecords();
		}
	}

	@Override
	public void onScroll(AbsListView paramAbsListView,
			int firstVisibleIndex, int visibleItemcount, int totalItemCount) {
		// 可见区域的第一个item个数+当前区域内可见item个数,
		// 但item是从0开始的，为保持最后一个条目可见,再减1
		lastVisibleIndex = (firstVisibleIndex + visibleItemcount) - 1;
	}
}

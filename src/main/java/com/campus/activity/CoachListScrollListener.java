/*
 * Loads more coaches when scrolling stops with the row after the last adapter item in view.
 * onScroll keeps the last visible position, and onScrollStateChanged logs positions and compares
 * that value with the adapter count.
 */
package com.campus.activity;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

class CoachListScrollListener implements
		AbsListView.OnScrollListener {

	final CoachListActivity activity;
	private int lastVisibleItem;

	CoachListScrollListener(CoachListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view,
			int scrollState) {
		Log.i("mLvContent.count", "lvContent:"
				+ activity.listView
						.getLastVisiblePosition()
				+ "总个数");
		Log.i("mLvContent.count", "list:"
				+ activity.coachAdapter.getCount()
				+ "总个数");

		// Example: a first visible position of 5 with 6 rows visible gives 10; with 10 coaches in
		// the adapter, the footer is made visible and loadCoaches runs.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& lastVisibleItem == activity.coachAdapter
						.getCount()) {
			activity.footerView
					.setVisibility(View.VISIBLE);
			Log.i("", "onScrollStateChanged");
			activity.loadCoaches();
		}
	}

	@Override
	public void onScroll(AbsListView view,
			int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		this.lastVisibleItem = firstVisibleItem
				+ visibleItemCount - 1;
	}
}

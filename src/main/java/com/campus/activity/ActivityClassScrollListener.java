/*
 * Loads the next page of activities when the list comes to rest with the row after the last
 * adapter item on screen. onScroll records the last visible position, and onScrollStateChanged
 * compares it with the adapter count once scrolling stops.
 */
package com.campus.activity;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

class ActivityClassScrollListener implements
		AbsListView.OnScrollListener {

	final ActivityClassActivity activity;
	private int lastVisibleItem;

	ActivityClassScrollListener(ActivityClassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view,
			int scrollState) {
		// Example: a first visible position of 3 with 8 rows visible gives 10, which equals an
		// adapter count of 10, so the page number rises and a load starts.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& lastVisibleItem == activity.classAdapter
						.getCount()) {
			if (activity.footerView != null) {
				activity.footerView
						.setVisibility(View.VISIBLE);
			}
			Log.i("", "onScrollStateChanged");
			activity.page++;
			activity.loadActivities();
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

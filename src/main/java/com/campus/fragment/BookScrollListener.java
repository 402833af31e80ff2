/*
 * Requests the next page of the booking list when scrolling stops with the last row in view.
 * onScroll stores firstVisibleItem + visibleItemCount - 1. When the state becomes idle,
 * onScrollStateChanged compares that value with the adapter count; on a match it shows the footer,
 * increments page and calls requestBookList.
 */
package com.campus.fragment;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

class BookScrollListener implements AbsListView.OnScrollListener {

	final BookTrainingFragment fragment;
	
	private int lastVisibleItem;

	BookScrollListener(final BookTrainingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Log.i("mLvContent.count", "lvContent:" + this.fragment.listView
				.getLastVisiblePosition() + "总个数");
		Log.i("mLvContent.count", "list:" + this.fragment.adapter
				.getCount() + "总个数");
		// With 20 items plus one extra row, and rows 15 to 20 visible, 15 + 6 - 1 = 20 matches
		// getCount() of 20, so the load fires only when that extra last row is showing.
		if (scrollState == SCROLL_STATE_IDLE
				&& lastVisibleItem == this.fragment.adapter.getCount()) {
			this.fragment.footerView.setVisibility(View.VISIBLE);
			Log.i("", "onScrollStateChanged");
			this.fragment.page++;
			// 刷新
			this.fragment.requestBookList();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
	}

}

/*
 * Pages the goods grid: onScroll records the last visible position, and when scrolling stops at or
 * past the adapter's count, pageIndex is raised and the next page is requested.
 */
package com.campus.fragment;

import android.widget.AbsListView;

/**
 * Loads the next page of goods when scrolling stops on the last row.
 */
class ChoicenessScrollListener implements AbsListView.OnScrollListener {
	final ChoicenessFragment fragment;
	private int lastItemIndex;

	ChoicenessScrollListener(ChoicenessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Example: first visible 4 with 6 visible gives 9; with 9 adapter items, 9 >= 9 holds and
		// a load starts.
		if (scrollState == SCROLL_STATE_IDLE && lastItemIndex >= fragment.gridAdapter.getCount()) {
			fragment.pageIndex++;
			fragment.loadHotGoods();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		lastItemIndex = firstVisibleItem + visibleItemCount - 1;
	}
}

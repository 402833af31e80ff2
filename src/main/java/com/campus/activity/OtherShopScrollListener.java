/*
 * Loads the next page of shops when scrolling stops with the last row in view. onScroll records
 * the index of the last visible row, and onScrollStateChanged compares it with the shop adapter's
 * count once the list is idle.
 */
package com.campus.activity;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

class OtherShopScrollListener implements AbsListView.OnScrollListener {

	final OtherShopActivity activity;
	/**
	 * Index of the last visible row from the most recent onScroll; it starts at 0.
	 */
	private int lastVisiblePosition;

	OtherShopScrollListener(final OtherShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(final AbsListView view,
			final int scrollState) {

		Log.i("mLvContent.count", "lvContent:"
				+ activity.shopListView.getLastVisiblePosition()
				+ "总个数");
		Log.i("mLvContent.count", "list:" + activity.shopAdapter.getCount()
				+ "总个数");

		if (scrollState == SCROLL_STATE_IDLE) {
			// Equality means the row just after the last shop is visible. For example, with 10
			// shops and a footer after them, first 5 plus 6 visible gives index 10, which raises
			// page by one and loads more.
			if (lastVisiblePosition == activity.shopAdapter.getCount()) {
				activity.footerView.setVisibility(View.VISIBLE);
				Log.i("", "onScrollStateChanged");
				activity.page += 1;
				activity.loadShops();
			}
		}
	}

	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem,
			final int visibleItemCount, final int totalItemCount) {
		lastVisiblePosition = firstVisibleItem + visibleItemCount - 1;
	}

}

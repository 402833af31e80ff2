/*
 * Loads the next page of mall shops when the list comes to rest at its end. onScroll records the
 * last visible position, and onScrollStateChanged compares it with the adapter count.
 */
package com.campus.fragment;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

class MallStoreScrollListener implements AbsListView.OnScrollListener {
	private int lastVisibleItem;

	final MallStoreFragment fragment;
	MallStoreScrollListener(MallStoreFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int scrollState) {
		Log.i("mLvContent.count", "lvContent:" + fragment.contentList.getLastVisiblePosition()
				+ "总个数");
		Log.i("mLvContent.count", "list:" + fragment.shopAdapter.getCount() + "总个数");
		// Matches one past the last shop: with 10 shops, position 10 must be visible when
		// scrolling stops; pageNumber then grows by one before loadShops.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& lastVisibleItem == fragment.shopAdapter.getCount()) {
			fragment.footerView.setVisibility(View.VISIBLE);
			Log.i("", "onScrollStateChanged");
			fragment.pageNumber++;
			fragment.loadShops();
		}
	}

	@Override
	public void onScroll(AbsListView absListView, int i, int newVisibleItemCount, int totalItemCount) {
		lastVisibleItem = i + newVisibleItemCount - 1;
	}

}

/*
 * Loads the next goods page when scrolling stops at the end. onScroll records the index of the
 * last visible cell, and onScrollStateChanged compares it with the adapter count.
 */
package com.campus.activity;

import android.widget.AbsListView;

import app.util.LogUtil;

class DormitoryScrollListener implements AbsListView.OnScrollListener {
	final DormitorySMActivity activity;

	DormitoryScrollListener(DormitorySMActivity activity) {
		this.activity=activity;
	}

	private int lastVisibleItem;

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {
		LogUtil.logDebug(DormitorySMActivity.TAG, "mFgvContent:"
				+ activity.goodsGridView.getLastVisiblePosition() + "总个数");
		LogUtil.logDebug(DormitorySMActivity.TAG, "list:"
				+ activity.goodsAdapter.getCount() + "总个数");
		LogUtil.logDebug(DormitorySMActivity.TAG, "lastItemIndex:" + lastVisibleItem);
		if (arg1 == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& lastVisibleItem >= activity.goodsAdapter.getCount() ) {
			LogUtil.logDebug(DormitorySMActivity.TAG, "onScrollStateChanged");
			// pageNo is raised before the request, and the market error listener lowers it again
			// if the request fails.
			activity.pageNo = activity.pageNo + 1;
			activity.loadGoods();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
						 int visibleItemCount, int totalItemCount) {
		// Zero-based last visible index; for example, firstVisibleItem 8 with 6 cells visible
		// gives 13.
		lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
	}
}

/*
 * Load-more trigger for the food grid. onScroll keeps the index of the last visible item, and
 * onScrollStateChanged checks it once scrolling stops. The debug lines log the last visible
 * position, the adapter count and that index.
 */
package com.campus.fragment;

import app.util.LogUtil;
import android.widget.AbsListView;


class DeliciousFoodScrollListener implements AbsListView.OnScrollListener {

	final DeliciousFoodFragment fragment;

	DeliciousFoodScrollListener(DeliciousFoodFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		LogUtil.logDebug(DeliciousFoodFragment.TAG, "mFgvContent:" + fragment.gridView.getLastVisiblePosition() + "总个数");
		LogUtil.logDebug(DeliciousFoodFragment.TAG, "list:" + fragment.productAdapter.getCount() + "总个数");
		LogUtil.logDebug(DeliciousFoodFragment.TAG, "lastItemIndex:" + lastItemIndex);

		// It loads only when idle and lastItemIndex has reached the adapter count. page is raised
		// before the request, and the error listener lowers it on failure.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastItemIndex >= fragment.productAdapter.getCount()) {
			// 如果滚动到最后一行,加载更多商品数据
			LogUtil.logDebug(DeliciousFoodFragment.TAG, "onScrollStateChanged");
			fragment.page++;
			fragment.loadProducts();
		}
	}

	private int lastItemIndex;// 当前ListView中最后一个Item的索引

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// listView中最后一个可见条目的索引值
		lastItemIndex = firstVisibleItem + visibleItemCount - 1;
	}

}

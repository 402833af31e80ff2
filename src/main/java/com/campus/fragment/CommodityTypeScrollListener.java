/*
 * Load-more trigger for the commodity type grid. onScroll records the index of the last visible
 * item. onScrollStateChanged compares that index with the adapter count once scrolling stops.
 */
package com.campus.fragment;

import android.util.Log;
import android.widget.AbsListView;

class CommodityTypeScrollListener implements AbsListView.OnScrollListener {

	final CommodityTypeFragment fragment;

	CommodityTypeScrollListener(CommodityTypeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Log.i("mFgvContent.count", "mFgvContent:" + fragment.gridView.getLastVisiblePosition() + "总个数");
		Log.i("mDistrictAdapter.count", "list:" + fragment.productAdapter.getCount() + "总个数");
		Log.i("adsfasdfadsfa", "lastItemIndex:" + lastItemIndex);
		// Only an idle state with lastItemIndex at or past the adapter count loads. page is raised
		// before the request, and CommodityTypeErrorListener lowers it again on failure.
		if (scrollState == SCROLL_STATE_IDLE && lastItemIndex >= fragment.productAdapter.getCount()) {
			Log.i("", "onScrollStateChanged");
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

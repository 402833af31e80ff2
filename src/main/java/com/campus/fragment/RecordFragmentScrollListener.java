/*
 * Asks for the next page of learning records when the record list stops at its end. onScroll keeps
 * the last visible position, and onScrollStateChanged compares it at rest with the adapter count.
 */
package com.campus.fragment;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

class RecordFragmentScrollListener implements AbsListView.OnScrollListener {
	private int lastVisibleItem;

	final RecordFragment fragment;
	RecordFragmentScrollListener(RecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScroll(AbsListView arg0, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		lastVisibleItem = firstVisibleItem + visibleItemCount - 1;

	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int scrollState) {
		Log.i("mLvContent.count", "lvContent:" + fragment.listView.getLastVisiblePosition()
				+ "总个数");
		Log.i("mLvContent.count", "list:" + fragment.adapter.getCount() + "总个数");
		// Matches one past the last record: with 20 records, position 20 must be visible when
		// scrolling stops, and page then grows by one.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& lastVisibleItem == fragment.adapter.getCount()) {
			fragment.footer.setVisibility(View.VISIBLE);
			Log.i("", "onScrollStateChanged");
			fragment.page++;
			fragment.loadRecords();
		}
	}

}

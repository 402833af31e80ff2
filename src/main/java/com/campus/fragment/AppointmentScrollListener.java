/*
 * Loads the next page of appointment orders once the list stops scrolling at its end. onScroll
 * records the index of the last visible row. When the state turns idle, onScrollStateChanged
 * compares that index with the adapter count; on a match it shows the footer, increments page and
 * calls loadOrders.
 */
package com.campus.fragment;

import android.view.View;
import android.widget.AbsListView;

import app.util.LogUtil;

class AppointmentScrollListener implements AbsListView.OnScrollListener {

	final AppointmentTypeFragment fragment;
	
	/**
	 * Written only by onScroll; it is 0 until the first scroll callback.
	 */
	private int lastVisibleItem;

	AppointmentScrollListener(final AppointmentTypeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		LogUtil.logDebug(AppointmentTypeFragment.TAG, "mLvContent.count"
				+ "lvContent:" + this.fragment.listView
						.getLastVisiblePosition() + "总个数");
		LogUtil.logDebug(AppointmentTypeFragment.TAG, "mLvContent.count" + "list:" + this.fragment.orderAdapter
				.getCount() + "总个数");
		// lastVisibleItem counts list rows, which include one row after the adapter's items. For
		// example, with 10 orders and rows 6 to 10 visible, 6 + 5 - 1 = 10, which equals
		// getCount() of 10.
		if (scrollState == SCROLL_STATE_IDLE
				&& lastVisibleItem == this.fragment.orderAdapter.getCount()) {
			this.fragment.footerView.setVisibility(
					View.VISIBLE);
			this.fragment.page++;
			// 刷新
			this.fragment.loadOrders();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
	}

}

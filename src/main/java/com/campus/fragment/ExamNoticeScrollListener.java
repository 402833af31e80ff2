/*
 * Loads the next exam page once the list comes to rest at its end. onScroll records the position
 * of the last visible row, and onScrollStateChanged compares it with the adapter count when
 * scrolling goes idle.
 */
package com.campus.fragment;

import android.util.Log;
import android.widget.AbsListView;

class ExamNoticeScrollListener implements AbsListView.OnScrollListener {

	final ExamNoticeFragment examNoticeFragment;
	 /**
	  * Position of the last visible row, refreshed on every scroll callback; it starts at 0.
	  */
	 private int lastItemIndex;
	
	ExamNoticeScrollListener(ExamNoticeFragment examNoticeFragment) {
		this.examNoticeFragment = examNoticeFragment;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt) {
		Log.i("mFgvContent.count", "mFgvContent:"
				+ this.examNoticeFragment.listView
						.getLastVisiblePosition() + "总个数");
		Log.i("mDistrictAdapter.count", "list:"
				+ this.examNoticeFragment.examAdapter.getCount() + "总个数");

		Log.i("adsfasdfadsfa", "lastItemIndex:" + lastItemIndex);
		if (paramInt == SCROLL_STATE_IDLE) {
			// 滑动到底部时加载下一页
			if (lastItemIndex >= examNoticeFragment.examAdapter
					.getCount()) {
				Log.i("", "onScrollStateChanged");
				this.examNoticeFragment.page++;
				this.examNoticeFragment.loadExams();
			}
		}
	}

	@Override
	public void onScroll(AbsListView paramAbsListView, int paramInt1,
			int paramInt2, int paramInt3) {
		// With the first visible position 5 and 6 visible rows, this gives 10.
		lastItemIndex = paramInt1 + paramInt2 - 1;
	}

}

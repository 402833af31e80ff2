package com.campus.view;

import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;

/**
 * Passes a wrapped pager adapter's data changes on to the loop adapter around it.
 */
class LoopAdapterObserver extends DataSetObserver {
	private final PagerAdapter loopAdapter;

	LoopAdapterObserver(PagerAdapter loopAdapter) {
		this.loopAdapter = loopAdapter;
	}

	@Override
	public void onChanged() {
		loopAdapter.notifyDataSetChanged();
	}
}

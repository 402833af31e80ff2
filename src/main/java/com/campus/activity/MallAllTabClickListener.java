/*
 * Selects the first mall tab and stores index 0 in currentIndex, which MallSearchClickListener
 * reads.
 */
package com.campus.activity;

import android.view.View;
import android.widget.TextView;

class MallAllTabClickListener implements View.OnClickListener {
	final MallActivity activity;

	MallAllTabClickListener(MallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.currentIndex = 0;
		// The cast assumes the listener is attached to a TextView.
		activity.selectTab((TextView) v);
		activity.contentPager.setCurrentItem(activity.currentIndex);
	}

}

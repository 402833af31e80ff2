/*
 * Selects the second mall tab and stores index 1 in currentIndex, which MallSearchClickListener
 * reads.
 */
package com.campus.activity;

import android.view.View;
import android.widget.TextView;

class MallSecondTabClickListener implements View.OnClickListener {
	final MallActivity activity;

	MallSecondTabClickListener(MallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.currentIndex = 1;
		// The cast assumes the listener is attached to a TextView.
		activity.selectTab((TextView) v);
		activity.contentPager.setCurrentItem(activity.currentIndex);
	}

}

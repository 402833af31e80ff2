/*
 * On a click, highlights the clicked TextView with highlightTab and then passes its id to
 * switchTab. A view that is not a TextView makes the cast fail.
 */
package com.campus.activity;

import android.view.View;
import android.widget.TextView;

class MineOrderTabClickListener implements View.OnClickListener {
	final MineOrderActivity activity;

	MineOrderTabClickListener(MineOrderActivity mineOrderActivity) {
		activity = mineOrderActivity;
	}

	@Override
	public void onClick(View v) {
		activity.highlightTab((TextView) v);
		activity.switchTab(v.getId());
	}
}

/*
 * Marks the clicked view as the selected tab, then switches MineOrderActivity's content by that
 * view's id. The clicked view must be a TextView or the cast throws.
 */
package com.campus.activity;

import android.view.View;
import android.widget.TextView;

class MineOrderStatusClickListener implements View.OnClickListener {
	final MineOrderActivity activity;

	MineOrderStatusClickListener(MineOrderActivity mineOrderActivity) {
		activity = mineOrderActivity;
	}

	@Override
	public void onClick(View v) {
		activity.highlightTab((TextView) v);
		activity.switchTab(v.getId());
	}
}

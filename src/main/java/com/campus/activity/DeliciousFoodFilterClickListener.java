/*
 * On a tab tap, marks the tapped TextView as the selected tab, then filters the food screen using
 * that view's id as the category key.
 */
package com.campus.activity;

import android.view.View;
import android.widget.TextView;

class DeliciousFoodFilterClickListener implements View.OnClickListener {
	final DeliciousFoodCActivity activity;

	DeliciousFoodFilterClickListener(DeliciousFoodCActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onClick(View v) {
		// The cast requires this listener to be attached only to TextView instances.
		activity.updateTabSelection((TextView)v);
		activity.filterByCategory(v.getId());
	}
}

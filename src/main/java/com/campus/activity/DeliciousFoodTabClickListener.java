/*
 * On a tab tap, marks the tapped TextView as selected and filters the food screen by that view's
 * id; the cast needs a TextView.
 */
package com.campus.activity;

import android.view.View;
import android.widget.TextView;

class DeliciousFoodTabClickListener implements View.OnClickListener {
	final DeliciousFoodCActivity activity;

	DeliciousFoodTabClickListener(DeliciousFoodCActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onClick(View v) {
		activity.updateTabSelection((TextView)v);
		activity.filterByCategory(v.getId());
	}
}

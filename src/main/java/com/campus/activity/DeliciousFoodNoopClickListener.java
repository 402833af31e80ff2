/*
 * Click listener with an empty body, so a view it is attached to accepts taps without any effect
 * on the food screen.
 */
package com.campus.activity;

import android.view.View;

class DeliciousFoodNoopClickListener implements View.OnClickListener {
	final DeliciousFoodCActivity activity;

	DeliciousFoodNoopClickListener(DeliciousFoodCActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onClick(View v) {
		// 无操作
	}
}

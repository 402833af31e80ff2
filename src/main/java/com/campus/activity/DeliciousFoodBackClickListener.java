/*
 * Closes the food screen when its back control is tapped, returning to the screen beneath it.
 */
package com.campus.activity;

import android.view.View;

class DeliciousFoodBackClickListener implements View.OnClickListener {
	final DeliciousFoodCActivity activity;

	DeliciousFoodBackClickListener(DeliciousFoodCActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onClick(View view) {
		activity.finish();
	}
}

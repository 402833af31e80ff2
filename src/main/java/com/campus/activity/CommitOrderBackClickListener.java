/*
 * Closes the order screen when the back control is tapped, returning to the screen beneath it.
 */
package com.campus.activity;

import android.view.View;

class CommitOrderBackClickListener implements View.OnClickListener {
	final CommitOrderActivity activity;

	CommitOrderBackClickListener(CommitOrderActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onClick(View view) {
		activity.finish();
	}
}

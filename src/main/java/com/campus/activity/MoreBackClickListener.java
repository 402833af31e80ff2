/*
 * Closes MoreActivity by calling finish when the bound view is clicked.
 */
package com.campus.activity;

import android.view.View;

class MoreBackClickListener implements View.OnClickListener {
	final MoreActivity activity;

	MoreBackClickListener(MoreActivity moreActivity) {
		activity = moreActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

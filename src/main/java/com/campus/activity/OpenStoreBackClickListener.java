/*
 * Closes the open-store screen by finishing its activity when the attached view is clicked.
 */
package com.campus.activity;

import android.view.View;

class OpenStoreBackClickListener implements View.OnClickListener {

	final OpenStoreActivity activity;

	OpenStoreBackClickListener(final OpenStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}

}

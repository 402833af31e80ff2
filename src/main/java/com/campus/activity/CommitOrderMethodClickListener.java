/*
 * Opens the order screen's choice popup anchored at the tapped view, passing the key "method" to
 * showChoosePopup.
 */
package com.campus.activity;

import android.view.View;

class CommitOrderMethodClickListener implements View.OnClickListener {
	final CommitOrderActivity activity;

	CommitOrderMethodClickListener(CommitOrderActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onClick(View view) {
		activity.showChoosePopup(view, "method");
	}
}

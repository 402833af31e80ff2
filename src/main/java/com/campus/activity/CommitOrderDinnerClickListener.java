/*
 * Opens the order screen's choice popup anchored at the tapped view, passing the key "dinner" to
 * showChoosePopup.
 */
package com.campus.activity;

import android.view.View;

class CommitOrderDinnerClickListener implements View.OnClickListener {
	final CommitOrderActivity activity;

	CommitOrderDinnerClickListener(CommitOrderActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onClick(View view) {
		activity.showChoosePopup(view, "dinner");
	}
}

/*
 * Shows the order screen's time popup anchored at the tapped view, passing type "1"; the TypeTwo
 * listener passes "2".
 */
package com.campus.activity;

import android.view.View;

class CommitOrderTypeOneClickListener implements View.OnClickListener {
	final CommitOrderActivity activity;

	CommitOrderTypeOneClickListener(CommitOrderActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onClick(View view) {
		activity.showTimePopup(view, "1");
	}
}

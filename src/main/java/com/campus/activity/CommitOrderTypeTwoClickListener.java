/*
 * Shows the order screen's time popup anchored at the tapped view, passing type "2"; the TypeOne
 * listener passes "1".
 */
package com.campus.activity;

import android.view.View;

class CommitOrderTypeTwoClickListener implements View.OnClickListener {
	final CommitOrderActivity activity;

	CommitOrderTypeTwoClickListener(CommitOrderActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onClick(View view) {
		activity.showTimePopup(view, "2");
	}
}

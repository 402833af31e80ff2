/*
 * Passes a click on the submit view to the activity's collectComments and keeps no state of its
 * own.
 */
package com.campus.activity;

import android.view.View;

class OrderCommentSubmitClickListener implements View.OnClickListener {

	final OrderCommentActivity activity;

	OrderCommentSubmitClickListener(final OrderCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.collectComments();
	}

}

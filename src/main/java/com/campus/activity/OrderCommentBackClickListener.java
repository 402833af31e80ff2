/*
 * Finishes the order-comment activity when the attached back view is clicked; the class keeps no
 * state.
 */
package com.campus.activity;

import android.view.View;

class OrderCommentBackClickListener implements View.OnClickListener {

	final OrderCommentActivity activity;

	OrderCommentBackClickListener(final OrderCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}

}

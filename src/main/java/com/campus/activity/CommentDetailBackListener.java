/*
 * Closes CommentDetailActivity by calling finish() when the back view is clicked.
 */
package com.campus.activity;

import android.view.View;

class CommentDetailBackListener implements
		View.OnClickListener {

	final CommentDetailActivity activity;

	CommentDetailBackListener(
			CommentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

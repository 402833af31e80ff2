/*
 * Closes MineTopicActivity by calling finish when the bound view is clicked.
 */
package com.campus.activity;

import android.view.View;

class MineTopicBackClickListener implements View.OnClickListener {
	final MineTopicActivity activity;

	MineTopicBackClickListener(MineTopicActivity mineTopicActivity) {
		activity = mineTopicActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

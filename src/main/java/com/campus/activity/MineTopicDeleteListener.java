/*
 * Passes the adapter's delete callback on to MineTopicActivity.deleteTopic with the row position
 * unchanged.
 */
package com.campus.activity;

import com.campus.adapter.MineTopicAdapter;

class MineTopicDeleteListener implements MineTopicAdapter.OnTopicDeleteListener {
	final MineTopicActivity activity;

	MineTopicDeleteListener(MineTopicActivity mineTopicActivity) {
		activity = mineTopicActivity;
	}

	@Override
	public void onDeleteClick(int pos) {
		activity.deleteTopic(pos);
	}
}

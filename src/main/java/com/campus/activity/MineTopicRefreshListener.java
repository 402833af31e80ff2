/*
 * Starts a pull refresh of the topic list: it returns to page 1, attaches the footer again and
 * calls requestTopics. Pulling is allowed whenever PtrDefaultHandler.checkContentCanBePulledDown
 * agrees.
 */
package com.campus.activity;

import android.view.View;

import com.campus.view.ptr.PtrDefaultHandler;
import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

class MineTopicRefreshListener implements PtrHandler {
	final MineTopicActivity activity;

	MineTopicRefreshListener(MineTopicActivity mineTopicActivity) {
		activity = mineTopicActivity;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		activity.currentPage = 1;
		// Removing the footer before adding it keeps the list from holding two copies of it after
		// repeated refreshes.
		if (activity.footerView != null) {
			activity.topicListView.removeFooterView(activity.footerView);
		}
		activity.topicListView.addFooterView(activity.footerView);
		activity.requestTopics();
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame,
	                                 View content, View header) {
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content,
				header);
	}
}

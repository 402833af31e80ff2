/*
 * Runs pull-to-refresh for ActivityClassActivity. A pull is allowed only when the content can be
 * pulled down. Starting one resets paging, re-attaches the footer and reloads the activities.
 */
package com.campus.activity;

import android.view.View;

import com.campus.view.ptr.PtrDefaultHandler;
import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

class ActivityClassPtrHandler implements
		PtrHandler {

	final ActivityClassActivity activity;

	ActivityClassPtrHandler(
			ActivityClassActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean checkCanDoRefresh(
			PtrFrameLayout frame, View content,
			View header) {
		return PtrDefaultHandler
				.checkContentCanBePulledDown(frame,
						content, header);
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		// Setting page back to 1 makes the reload fetch from the start, undoing the increments
		// made while scrolling.
		activity.page = 1;
		if (activity.footerView != null) {
			// Removing the footer before adding it keeps a single footer attached, however many
			// refreshes run.
			activity.listView
					.removeFooterView(activity.footerView);
		}
		activity.listView
				.addFooterView(activity.footerView);
		activity.loadActivities();
	}

}

/*
 * Handles pull-to-refresh on the "my activities" list. A refresh restarts paging at page 1,
 * re-attaches the footer and reloads the list.
 */
package com.campus.activity;

import android.view.View;

import com.campus.view.ptr.PtrDefaultHandler;
import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

/**
 * 刷新
 *
 */
class MineActivityRefreshHandler implements PtrHandler {

	final MineActivityActivity activity;

	MineActivityRefreshHandler(MineActivityActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout arg0, View arg1, View arg2) {
		// A refresh is allowed only when PtrDefaultHandler reports that the content can be pulled
		// down.
		return PtrDefaultHandler.checkContentCanBePulledDown(arg0, arg1, arg2);
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout arg0) {
		activity.currentPage = 1;
		// Removing the footer before adding it keeps a single footer on the list across repeated
		// refreshes.
		if (activity.footerView != null) {
			activity.listView.removeFooterView(activity.footerView);
		}
		activity.listView.addFooterView(activity.footerView);
		activity.loadActivities();
	}

}

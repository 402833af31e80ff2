/*
 * Lets the coach list be pulled to refresh when its content is at the top. On release it schedules
 * a CoachListRefreshTask on refreshLayout to run 2000 ms later.
 */
package com.campus.activity;

import android.view.View;

import com.campus.view.ptr.PtrDefaultHandler;
import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

class CoachListPtrHandler implements PtrHandler {
	final CoachListActivity activity;

	CoachListPtrHandler(CoachListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		// The delayed task is posted to the layout's UI thread queue and is the step that ends the
		// refresh indicator.
		activity.refreshLayout.postDelayed(
				new CoachListRefreshTask(this), 2000);
	}

	@Override
	public boolean checkCanDoRefresh(
			PtrFrameLayout frame, View content,
			View header) {
		return PtrDefaultHandler
				.checkContentCanBePulledDown(frame,
						content, header);
	}
}

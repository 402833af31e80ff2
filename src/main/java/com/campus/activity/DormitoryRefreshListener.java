/*
 * Drives pull-to-refresh for the dormitory market. A pull is allowed only when the content can be
 * pulled down, and a started refresh schedules DormitoryRefreshRunnable on the refresh layout
 * after 2000 ms.
 */
package com.campus.activity;

import android.view.View;

import com.campus.view.ptr.PtrDefaultHandler;
import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

class DormitoryRefreshListener implements PtrHandler {
	final DormitorySMActivity activity;

	DormitoryRefreshListener(DormitorySMActivity activity) {
		this.activity=activity;
	}


	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		activity.refreshLayout.postDelayed(new DormitoryRefreshRunnable(this), 2000);
	}
}

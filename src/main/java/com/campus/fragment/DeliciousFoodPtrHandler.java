/*
 * Pull-to-refresh callbacks for the food fragment; a pull is accepted only when the content can be
 * pulled down.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.view.ptr.PtrDefaultHandler;
import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

class DeliciousFoodPtrHandler implements PtrHandler {

	final DeliciousFoodFragment fragment;

	DeliciousFoodPtrHandler(DeliciousFoodFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		// The reload is deferred 2000 ms through DeliciousFoodRefreshTask, which resets to page 1
		// and ends the refresh.
		fragment.ptrFrame.postDelayed(new DeliciousFoodRefreshTask(this), 2000);
	}

}

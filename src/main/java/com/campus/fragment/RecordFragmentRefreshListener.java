/*
 * Drives pull-to-refresh for the record fragment. The default content check decides whether a pull
 * may start, and a started refresh posts RecordFragmentRefreshTask on ptrFrame to run after 2000
 * ms.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.view.ptr.PtrDefaultHandler;
import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

class RecordFragmentRefreshListener implements PtrHandler {
	final RecordFragment fragment;
	RecordFragmentRefreshListener(RecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		fragment.ptrFrame.postDelayed(new RecordFragmentRefreshTask(this), 2000);
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}
}

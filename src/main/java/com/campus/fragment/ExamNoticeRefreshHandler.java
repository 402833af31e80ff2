/*
 * Pull-to-refresh handler for ExamNoticeFragment. Whether a pull may start is decided by
 * PtrDefaultHandler's check that the content can be pulled down. Once a refresh begins, an
 * ExamNoticeRefreshRunnable is posted on refreshLayout, so the reload runs 2000 ms later.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.view.ptr.PtrDefaultHandler;
import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

class ExamNoticeRefreshHandler implements PtrHandler {

	final ExamNoticeFragment examNoticeFragment;
	
	ExamNoticeRefreshHandler(ExamNoticeFragment examNoticeFragment) {
		this.examNoticeFragment = examNoticeFragment;
	}
	
	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout paramPtrFrameLayout, View paramView1,
			View paramView2) {
		return PtrDefaultHandler.checkContentCanBePulledDown(paramPtrFrameLayout, paramView1,
				paramView2);
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout paramPtrFrameLayout) {
		this.examNoticeFragment.refreshLayout.postDelayed(new ExamNoticeRefreshRunnable(this), 2000);
	}

}

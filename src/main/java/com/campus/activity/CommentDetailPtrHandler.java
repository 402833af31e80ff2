/*
 * Enables pull-to-refresh on the comment list when its content is at the top. On release it
 * schedules a CommentDetailRefreshTask to run 2000 ms later on refreshLayout.
 */
package com.campus.activity;

import android.view.View;

import com.campus.view.ptr.PtrDefaultHandler;
import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

class CommentDetailPtrHandler implements PtrHandler {
	final CommentDetailActivity activity;

	CommentDetailPtrHandler(CommentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		// The task resets paging and reloads, and CommentDetailResponseListener also ends the
		// indicator when the response arrives.
		activity.refreshLayout.postDelayed(
				new CommentDetailRefreshTask(this),
				2000);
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

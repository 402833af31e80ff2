/*
 * Connects pull-to-refresh on the other-shop screen. A pull is allowed only when the default check
 * says the content can be pulled down. A refresh that starts posts OtherShopRefreshTask to
 * refreshLayout to run 2000 ms later.
 */
package com.campus.activity;

import android.view.View;

import com.campus.view.ptr.PtrDefaultHandler;
import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

class OtherShopRefreshListener implements PtrHandler {

	final OtherShopActivity activity;

	OtherShopRefreshListener(final OtherShopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefreshBegin(final PtrFrameLayout frame) {

		// The task receives this listener and reaches the activity through it.
		activity.refreshLayout.postDelayed(new OtherShopRefreshTask(this),
				2000L);
	}

	@Override
	public boolean checkCanDoRefresh(final PtrFrameLayout frame,
			final View content, final View header) {
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}

}

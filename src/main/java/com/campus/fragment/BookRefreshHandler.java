/*
 * Pull-to-refresh handler for the booking list. PtrDefaultHandler decides whether the content can
 * be pulled down. Once a refresh begins, a BookRefreshRunnable is posted on the refresh layout to
 * run 2000 ms later.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.view.ptr.PtrDefaultHandler;
import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

class BookRefreshHandler implements PtrHandler {

	final BookTrainingFragment fragment;

	BookRefreshHandler(final BookTrainingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefreshBegin(final PtrFrameLayout frame) {
		// Posting through the view runs the reload on the UI thread after the delay.
		this.fragment.ptrFrameLayout.postDelayed(
				new BookRefreshRunnable(this), 2000L);
	}

	@Override
	public boolean checkCanDoRefresh(final PtrFrameLayout frame,
			final View content, final View header) {
		return PtrDefaultHandler.checkContentCanBePulledDown(frame,
				content, header);
	}

}

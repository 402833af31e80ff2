/*
 * Pull-to-refresh callbacks for the commodity type fragment; a pull is accepted only when the
 * content can be pulled down.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.view.ptr.PtrDefaultHandler;
import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

class CommodityTypePtrHandler implements PtrHandler {

	final CommodityTypeFragment fragment;

	CommodityTypePtrHandler(CommodityTypeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {

		// The reload is deferred 2000 ms on ptrFrame's queue through CommodityTypeRefreshTask,
		// which also ends the refresh.
		fragment.ptrFrame.postDelayed(new CommodityTypeRefreshTask(this), 2000);

	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}
}

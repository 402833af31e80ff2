/*
 * Pull-to-refresh callbacks for the commodity fragment: a pull is accepted only when the content
 * can be pulled down, and starting a refresh schedules a CommodityRefreshTask.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.view.ptr.PtrDefaultHandler;
import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

class CommodityPtrHandler implements PtrHandler {

	final CommodityFragment fragment;

	CommodityPtrHandler(CommodityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {

		// The reload runs 2000 ms later on the layout's queue; the task itself ends the refresh.
		fragment.refreshLayout.postDelayed(new CommodityRefreshTask(this), 2000);

	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}

}

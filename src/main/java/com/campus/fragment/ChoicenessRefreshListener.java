/*
 * Pull-to-refresh handler for the Choiceness page: it goes back to page 1 and requests goods and
 * banners again. A pull is allowed only where PtrDefaultHandler.checkContentCanBePulledDown allows
 * it.
 */
package com.campus.fragment;

import android.view.View;

import com.campus.view.ptr.PtrDefaultHandler;
import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

/**
 * Pull-to-refresh: reloads the first page of goods and the banners.
 */
class ChoicenessRefreshListener implements PtrHandler {
	final ChoicenessFragment fragment;

	ChoicenessRefreshListener(ChoicenessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		// Set before loading because ChoicenessProductLoadListener clears productList only when
		// pageIndex is 1.
		fragment.pageIndex = 1;
		fragment.loadHotGoods();
		fragment.loadBanners();
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}
}

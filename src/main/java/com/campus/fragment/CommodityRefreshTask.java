/*
 * Delayed pull-to-refresh work: it resets to page 1, reissues the banner and goods requests, then
 * ends the refresh animation without waiting for their replies.
 */
package com.campus.fragment;

class CommodityRefreshTask implements Runnable {

	final CommodityPtrHandler handler;

	CommodityRefreshTask(CommodityPtrHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {

		handler.fragment.page = 1;
		handler.fragment.loadBanner();
		handler.fragment.loadGoodsList();
		handler.fragment.refreshLayout.refreshComplete();
	}
}

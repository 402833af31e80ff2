/*
 * Delayed refresh work: it resets to page 1, reloads goods types and products, then ends the
 * refresh indicator without waiting for replies.
 */
package com.campus.fragment;

class CommodityTypeRefreshTask implements Runnable {

	final CommodityTypePtrHandler handler;

	CommodityTypeRefreshTask(CommodityTypePtrHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.fragment.page = 1;
		handler.fragment.loadGoodsTypes();
		handler.fragment.loadProducts();
		handler.fragment.ptrFrame.refreshComplete();

	}
}

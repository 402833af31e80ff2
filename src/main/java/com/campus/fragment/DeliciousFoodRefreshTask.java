/*
 * Delayed refresh for the food list: it resets to page 1, reissues the product request and ends
 * the refresh indicator at once.
 */
package com.campus.fragment;

class DeliciousFoodRefreshTask implements Runnable {

	final DeliciousFoodPtrHandler handler;

	DeliciousFoodRefreshTask(DeliciousFoodPtrHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {

		handler.fragment.page = 1;
		handler.fragment.loadProducts();

		handler.fragment.ptrFrame.refreshComplete();
	}
}

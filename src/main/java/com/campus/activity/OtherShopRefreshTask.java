/*
 * After the refresh delay, resets paging to the first page, reloads the shops and tells
 * refreshLayout the refresh is complete.
 */
package com.campus.activity;

class OtherShopRefreshTask implements Runnable {

	final OtherShopRefreshListener listener;

	OtherShopRefreshTask(final OtherShopRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.page = 1;
		// refreshComplete is called as soon as loadShops returns.
		listener.activity.loadShops();

		// 刷新完成
		listener.activity.refreshLayout.refreshComplete();
	}

}

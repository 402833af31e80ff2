/*
 * Reloads dormitory goods from page 1, then ends the refresh indicator; the list is cleared when
 * the page 1 reply arrives.
 */
package com.campus.activity;

class DormitoryRefreshRunnable implements Runnable {
	final DormitoryRefreshListener refreshListener;

	DormitoryRefreshRunnable(DormitoryRefreshListener activity) {
		this.refreshListener=activity;
	}


	@Override
	public void run() {
		refreshListener.activity.pageNo = 1;
		refreshListener.activity.loadGoods();
		refreshListener.activity.refreshLayout.refreshComplete();
	}
}

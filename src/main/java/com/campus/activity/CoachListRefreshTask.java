/*
 * Runs after the pull delay: it asks CoachListActivity to load coaches, then ends the pull
 * indicator right away rather than when the response arrives.
 */
package com.campus.activity;

class CoachListRefreshTask implements Runnable {
	final CoachListPtrHandler handler;

	CoachListRefreshTask(CoachListPtrHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.loadCoaches();
		handler.activity.refreshLayout
				.refreshComplete();
	}

}

/*
 * Runs after the pull delay: it resets page to 1, starts loadRecords and ends the refresh
 * indicator at once, before the response arrives.
 */
package com.campus.fragment;

class RecordFragmentRefreshTask implements Runnable {
	final RecordFragmentRefreshListener listener;
	RecordFragmentRefreshTask(RecordFragmentRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.fragment.page = 1;
		listener.fragment.loadRecords();
		listener.fragment.ptrFrame.refreshComplete();
	}
}

/*
 * Delayed refresh step: it sets the booking list back to page 1, requests it again and closes the
 * refresh header.
 */
package com.campus.fragment;

class BookRefreshRunnable implements Runnable {

	final BookRefreshHandler handler;
	
	BookRefreshRunnable(final BookRefreshHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		this.handler.fragment.page = 1;
		// 刷新
		this.handler.fragment.requestBookList();
		this.handler.fragment.ptrFrameLayout.refreshComplete();
	}

}

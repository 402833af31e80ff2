/*
 * After the pull delay, sets currentPage to 1 so the response listener clears the old comments,
 * then starts loadComments and ends the pull indicator.
 */
package com.campus.activity;

class CommentDetailRefreshTask implements Runnable {
	final CommentDetailPtrHandler handler;

	CommentDetailRefreshTask(CommentDetailPtrHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.currentPage = 1;
		handler.activity.loadComments();
		handler.activity.refreshLayout
				.refreshComplete();
	}

}

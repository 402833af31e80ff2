/*
 * Delayed refresh step: it resets the exam page to 1 before calling loadExams, so the response
 * handler clears old rows, then ends the refresh animation.
 */
package com.campus.fragment;

class ExamNoticeRefreshRunnable implements Runnable {

	final ExamNoticeRefreshHandler refreshListener;
	
	ExamNoticeRefreshRunnable(ExamNoticeRefreshHandler refreshListener) {
		this.refreshListener = refreshListener;
	}
	
	@Override
	public void run() {
		this.refreshListener.examNoticeFragment.page = 1;
		this.refreshListener.examNoticeFragment.loadExams();
		this.refreshListener.examNoticeFragment.refreshLayout.refreshComplete();
	}

}

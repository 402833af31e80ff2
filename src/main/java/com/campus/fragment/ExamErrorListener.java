package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Exam load failures step a page above 1 back and are printed, with no message to the user.
 */
class ExamErrorListener implements Response.ErrorListener {

	final ExamNoticeFragment examNoticeFragment;
	
	ExamErrorListener(ExamNoticeFragment examNoticeFragment) {
		this.examNoticeFragment = examNoticeFragment;
	}
	
	@Override
	public void onErrorResponse(VolleyError volleyError) {
		if (this.examNoticeFragment.page > 1) {
			this.examNoticeFragment.page--;
		}
		volleyError.printStackTrace();
	}

}

package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Exam load failures are only printed, with no message to the user.
 */
class ExamErrorListener implements Response.ErrorListener {

	final ExamNoticeFragment examNoticeFragment;
	
	ExamErrorListener(ExamNoticeFragment examNoticeFragment) {
		this.examNoticeFragment = examNoticeFragment;
	}
	
	@Override
	public void onErrorResponse(VolleyError volleyError) {
		volleyError.printStackTrace();
	}

}

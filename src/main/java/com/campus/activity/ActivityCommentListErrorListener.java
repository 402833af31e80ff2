/*
 * Handles a failed comment-page request for ActivityDetailsActivity. It hides the footer if one
 * exists and lowers a page above 1, so the next load asks for the same page again.
 */
package com.campus.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ActivityCommentListErrorListener implements Response.ErrorListener {

	final ActivityDetailsActivity activity;

	ActivityCommentListErrorListener(final ActivityDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
		if(activity.footerView!=null){
			activity.footerView.setVisibility(View.GONE);
		}
		if (activity.page > 1) {
			activity.page--;
		}
		error.printStackTrace();
	}

}

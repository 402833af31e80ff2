package com.campus.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CommentDetailErrorListener implements
		Response.ErrorListener {

	final CommentDetailActivity activity;

	CommentDetailErrorListener(
			CommentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// On failure, the same spinners are reset as on success, so the UI never stays stuck
		// loading.
		activity.refreshLayout.refreshComplete();
		activity.footerView.setVisibility(View.GONE);
		// A failed next page lowers the page number again, so the next scroll asks for it anew.
		if (activity.currentPage > 1) {
			activity.currentPage--;
		}
		error.printStackTrace();
	}
}

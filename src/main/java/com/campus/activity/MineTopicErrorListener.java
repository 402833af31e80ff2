package com.campus.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MineTopicErrorListener implements Response.ErrorListener {
	final MineTopicActivity activity;

	MineTopicErrorListener(MineTopicActivity mineTopicActivity) {
		activity = mineTopicActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Ends the refresh and hides the footer so the list does not stay stuck loading.
		activity.refreshLayout.refreshComplete();
		activity.footerView.setVisibility(View.GONE);
		// A failed next page lowers the page number again, so the next load asks for it anew.
		if (activity.currentPage > 1) {
			activity.currentPage--;
		}
		error.printStackTrace();
	}
}

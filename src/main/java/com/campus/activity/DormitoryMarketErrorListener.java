/*
 * On a failed goods page request, ends the pull-to-refresh spinner, hides the footer and steps
 * pageNo back by one so a later load asks for the same page again.
 */
package com.campus.activity;

import android.view.View;

import com.android.volley.VolleyError;

class DormitoryMarketErrorListener implements com.android.volley.Response.ErrorListener {
	final DormitorySMActivity activity;

	DormitoryMarketErrorListener(DormitorySMActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onErrorResponse(VolleyError volleyError) {


		activity.refreshLayout.refreshComplete();

		activity.footerView.setVisibility(View.GONE);
		// Page 1 is not decremented, so pageNo stays at 1 or above.
		if (activity.pageNo > 1) {
			activity.pageNo--;
		}

		volleyError.printStackTrace();
	}
}

/*
 * Handles a failed activity-page request: it ends the pull-to-refresh animation, hides the loading
 * footer, steps ActivityFragment's page counter back and logs the error.
 */
package com.campus.fragment;

import app.util.LogUtil;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;


class ActivityPageErrorListener implements Response.ErrorListener {
	
	final ActivityFragment activityFragment;
	
	ActivityPageErrorListener(final ActivityFragment activityFragment) {
		this.activityFragment = activityFragment;
	}
	
	@Override
	public void onErrorResponse(VolleyError volleyError) {
		activityFragment.refreshLayout.refreshComplete();
		activityFragment.footerLayout.setVisibility(View.GONE);//加载完成后设置加载进度框隐藏
		// Only pages above 1 step back, so a failed page 3 leaves page at 2 and page 1 stays 1.
		if (activityFragment.page > 1) {
			activityFragment.page--;
		}
		LogUtil.logDebug(ActivityFragment.TAG, volleyError.toString());
	}

}

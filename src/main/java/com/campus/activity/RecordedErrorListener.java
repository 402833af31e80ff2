package com.campus.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.LogUtil;

/**
 * On a failed record request the loading footer is hidden and an advanced page counter is lowered
 * again.
 */
class RecordedErrorListener implements Response.ErrorListener {

	final RecordedActivity activity;
	
	RecordedErrorListener(RecordedActivity activity){
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError arg0) {
		activity.footerView.setVisibility(View.GONE);
		if (activity.page > 1) {
			activity.page--;
		}
		LogUtil.logDebug(activity.TAG, "======POST===ErrorResponse="
				+ arg0.toString());
	}

}

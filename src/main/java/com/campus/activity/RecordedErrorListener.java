package com.campus.activity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.util.LogUtil;

/**
 * On a failed record request only the loading footer is hidden, so the page counter stays
 * advanced.
 */
class RecordedErrorListener implements Response.ErrorListener {

	final RecordedActivity activity;
	
	RecordedErrorListener(RecordedActivity activity){
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError arg0) {
		activity.footerView.setVisibility(View.GONE);
		LogUtil.logDebug(activity.TAG, "======POST===ErrorResponse="
				+ arg0.toString());
	}

}

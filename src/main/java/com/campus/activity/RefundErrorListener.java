/*
 * The refund request's failure is only printed to the log; no toast appears and the refund page
 * stays open.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 申请退款请求异常回调
 */
class RefundErrorListener implements Response.ErrorListener {

	final RefundActivity activity;
	
	RefundErrorListener(RefundActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(VolleyError arg0) {
		arg0.printStackTrace();
	}

}

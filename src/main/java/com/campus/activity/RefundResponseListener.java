/*
 * Shows the refund reply's msg as a toast and closes the refund page only when code is 200; other
 * codes leave it open.
 */
package com.campus.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

import app.util.ToastUtil;

/**
 * 申请退款请求结果回调
 */
class RefundResponseListener implements Response.Listener<JSONObject> {

	final RefundActivity activity;
	
	RefundResponseListener(RefundActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResponse(JSONObject arg0) {
		try {
			// The toast comes first, so the msg still shows even if reading code then throws.
			ToastUtil.showShort(activity, arg0.getString("msg"));
			if(arg0.getInt("code") == 200){
				activity.finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}

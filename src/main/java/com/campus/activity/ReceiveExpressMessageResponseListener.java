/*
 * Shows the server's msg from the express order reply as a short toast, whatever the code is. The
 * page stays open, and a reply without msg is only logged.
 */
package com.campus.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

import app.util.ToastUtil;

class ReceiveExpressMessageResponseListener implements Response.Listener<JSONObject> {

	final ReceiveExpressActivity activity;
	
	ReceiveExpressMessageResponseListener(ReceiveExpressActivity activity){
		this.activity = activity;
	}
	@Override
	public void onResponse(JSONObject arg0) {
		try {
			ToastUtil.showShort(activity, arg0.getString("msg"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}

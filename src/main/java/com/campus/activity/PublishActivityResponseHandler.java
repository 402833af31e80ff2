/*
 * Handles the server reply to publishing an activity. In both outcomes the shared progress dialog
 * is dismissed first. A failure shows a fixed toast; a success shows the server's msg and closes
 * the page when code is 200.
 */
package com.campus.activity;

import android.content.Context;

import app.network.ContextHttpCallback;

import com.campus.CampusApplication;

import app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class PublishActivityResponseHandler extends ContextHttpCallback {
	
	final PublishActivityActivity activity;
	
	PublishActivityResponseHandler(PublishActivityActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		CampusApplication.dismissProgressDialog();
		super.onFailure(t, errorNo, strMsg);
		ToastUtil.showShort(activity, "发布活动失败");
	}

	@Override
	public void onSuccess(Object t) {
		CampusApplication.dismissProgressDialog();
		super.onSuccess(t);
		try {
			// The reply arrives as an Object and is parsed from its string form; a body that is
			// not JSON is only logged, and the page stays open.
			JSONObject json = new JSONObject(t.toString());
			ToastUtil.showShort(activity, json.optString("msg"));
			// Any other code leaves the form and its input in place.
			if(json.optInt("code") == 200){
				this.activity.finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

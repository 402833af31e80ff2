/*
 * Shows the server's msg as a toast and finishes the activity only when the code is 200, so on
 * other codes the user stays on the form.
 */
package com.campus.activity;

import com.android.volley.Response;

import app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ForgetPayPwdResetSuccessListener implements
		Response.Listener<JSONObject> {
	final ForgetPayPwdActivity activity;

	ForgetPayPwdResetSuccessListener(ForgetPayPwdActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			ToastUtil.showShort(activity, response.getString("msg"));
			int code = response.getInt("code");
			if (code == 200) {
				activity.finish();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}

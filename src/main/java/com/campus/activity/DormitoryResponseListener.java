/*
 * Shows the server's msg field as a short toast after a dormitory request, whatever the code. A
 * body without msg throws JSONException, which is printed, and then no toast appears.
 */
package com.campus.activity;

import com.android.volley.Response;

import app.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class DormitoryResponseListener implements Response.Listener<JSONObject> {

	final OpeanDormitoryActivity activity;

	DormitoryResponseListener(final OpeanDormitoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(final JSONObject response) {
		try {
			ToastUtil.showShort(activity, response.getString("msg"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}

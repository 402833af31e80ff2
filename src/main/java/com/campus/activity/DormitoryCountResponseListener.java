/*
 * Shows the cart item count from the reply's data field on the market screen's cart badge.
 */
package com.campus.activity;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

class DormitoryCountResponseListener implements com.android.volley.Response.Listener
<JSONObject> {
	final DormitorySMActivity activity;

	DormitoryCountResponseListener(DormitorySMActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onResponse(JSONObject jsonObject) {
		LogUtil.logDebug(DormitorySMActivity.TAG, "response : "
				+ jsonObject);
		try {
			if (jsonObject.getInt("code") == 200) {
				// getString turns a JSON null into the text "null", so that case and any non-200
				// code show "0"; a missing code or data key throws and is only printed.
				if (!jsonObject.getString("data").equals("null")) {
					activity.shopCartNumView
							.setText(jsonObject.getString("data"));
				} else {
					activity.shopCartNumView.setText("0");
				}

			} else {
				activity.shopCartNumView.setText("0");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

/*
 * Shows the server's msg as a toast for the add-to-cart reply. On code 200 it raises the cart
 * badge by one locally instead of fetching the count again.
 */
package com.campus.activity;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;
import app.util.ToastUtil;

class DormitoryPostResponseListener implements com.android.volley.Response.Listener
<JSONObject> {
	final DormitorySMActivity activity;

	DormitoryPostResponseListener(DormitorySMActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onResponse(JSONObject jsonObject) {
		LogUtil.logDebug(DormitorySMActivity.TAG, "======POST===onSuccessResponse="
				+ jsonObject);
		try {
			ToastUtil.showShort(activity, jsonObject
					.getString("msg"));
			if (jsonObject.getInt("code") == 200) {
				// The badge text is parsed as an integer, for example "3" becomes 4, so it relies
				// on the badge already holding a number.
				int cartNum = Integer
						.parseInt(activity.shopCartNumView.getText()
								.toString().trim());
				cartNum++;
				activity.shopCartNumView.setText("" + cartNum);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

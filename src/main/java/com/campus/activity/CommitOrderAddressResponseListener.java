/*
 * Parses the address list reply and, for each address flagged is_selected "1", stores it as the
 * order's address and refreshes the order through updateOrder.
 */
package com.campus.activity;

import com.campus.model.AddressInfo;
import com.campus.model.AddressPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.LogUtil;

class CommitOrderAddressResponseListener implements com.android.volley.Response.Listener
<JSONObject> {
	final CommitOrderActivity activity;

	CommitOrderAddressResponseListener(CommitOrderActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onResponse(JSONObject jsonObject) {
		try {
			Gson        gson = new Gson();
			LogUtil.logDebug(CommitOrderActivity.TAG, jsonObject.toString());
			// Any code other than 200 leaves the order untouched; a missing "code" key throws
			// JSONException, which is only logged.
			if (jsonObject.getInt("code") == 200) {
				AddressPageInfo info = gson.fromJson(jsonObject.toString(), com.campus.model.AddressPageInfo.class);
				if (info.data != null && info.data.size() > 0) {
					// Every flagged entry triggers its own update, so if several are flagged the
					// last one in the list is the one that stays on the order.
					for (AddressInfo g : info.data) {
						if (g.is_selected.equals("1")) {
							activity.userRequest.data.mAddressInfo = g;
							activity.updateOrder(activity.userRequest.data);
						}
					}
				}
			}
		} catch (JSONException e) {
			LogUtil.logDebug(CommitOrderActivity.TAG, e.toString());
		}
	}
}

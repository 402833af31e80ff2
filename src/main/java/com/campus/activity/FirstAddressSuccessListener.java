/*
 * Picks the selected address out of the address list reply and stores it on the user held in
 * activity.request, which FirstUserInfoSuccessListener fills in. Non-200 codes and JSON errors
 * call navigateNext; a 200 reply does not.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.AddressInfo;
import com.campus.model.AddressPageInfo;
import com.google.gson.Gson;

import app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class FirstAddressSuccessListener implements Response.Listener<JSONObject> {
	final FirstActivity activity;

	FirstAddressSuccessListener(FirstActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			Gson gson = new Gson();
			LogUtil.logDebug(FirstActivity.TAG, response.toString());
			int code = response.getInt("code");
			if (code == 200) {
				AddressPageInfo info = gson.fromJson(response.toString(),
						AddressPageInfo.class);
				if (info.data != null && info.data.size() > 0) {
					for (AddressInfo addressInfo : info.data) {
						// Every entry whose is_selected is "1" overwrites mAddressInfo and saves
						// the user again, so if several are marked the last one wins; if none are,
						// the user is unchanged.
						if (addressInfo.is_selected.equals("1")) {
							activity.request.data.mAddressInfo = addressInfo;
							activity.app.setCurrentUser(activity.request.data);
						}
					}
				}
			} else {
				activity.navigateNext();
			}
		} catch (JSONException e) {
			LogUtil.logDebug(FirstActivity.TAG, e.toString());
			activity.navigateNext();
		}

	}
}

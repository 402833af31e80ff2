/*
 * Reads a 200 reply as MallTypeClassPageInfo and appends its list field, not a data field, to the
 * shared AppConstants.MALL_TYPE_CLASS_LIST.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.MallTypeClassPageInfo;
import com.google.gson.Gson;

import app.config.AppConstants;
import app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class FirstMallTypeSuccessListener implements Response.Listener<JSONObject> {
	final FirstActivity activity;

	FirstMallTypeSuccessListener(FirstActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			LogUtil.logDebug(FirstActivity.TAG, "Campus======POST===onSuccessResponse=" + response);
			Gson gson = new Gson();
			int code = response.getInt("code");
			if (code == 200) {
				MallTypeClassPageInfo mallTypeClassPageInfo = gson.fromJson(
						response.toString(), MallTypeClassPageInfo.class);
				// A null list leaves the shared list unchanged; a non-null one is added after
				// entries already there, since nothing clears it first. JSON errors are only
				// logged.
				if (mallTypeClassPageInfo.list != null) {
					AppConstants.MALL_TYPE_CLASS_LIST
							.addAll(mallTypeClassPageInfo.list);
				}
			}

		} catch (JSONException e) {
			LogUtil.logDebug(FirstActivity.TAG, e.toString());
		}
	}
}

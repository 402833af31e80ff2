/*
 * Fills the shared AppConstants.GOODS_SPEC_LIST from a 200 reply parsed as GoodsTypePageInfo, the
 * same model the secondary and tertiary listeners use for their own lists.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.GoodsTypePageInfo;
import com.google.gson.Gson;

import app.config.AppConstants;
import app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class FirstGoodsTypeSuccessListener implements Response.Listener<JSONObject> {
	final FirstActivity activity;

	FirstGoodsTypeSuccessListener(FirstActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			LogUtil.logDebug(FirstActivity.TAG,
					"Campus======POST===onSuccessResponse="
							+ response.toString());
			Gson gson = new Gson();
			int code = response.getInt("code");
			if (code == 200) {
				GoodsTypePageInfo info = gson.fromJson(response.toString(),
						GoodsTypePageInfo.class);
				if (info.data != null) {
					// Appends rather than replaces, so entries already in the list stay in front
					// of the new ones.
					AppConstants.GOODS_SPEC_LIST.addAll(info.data);
				}
			}
		} catch (JSONException e) {
			LogUtil.logDebug(FirstActivity.TAG, e.toString());

		}

	}
}

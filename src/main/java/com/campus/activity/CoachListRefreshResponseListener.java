/*
 * Handles a refresh response the same way as a page load. With code 200 the list parsed by Gson
 * into CoachPageInfo is appended to coachList, and the adapter redraws.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.CoachPageInfo;
import com.google.gson.Gson;

import app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CoachListRefreshResponseListener implements
		Response.Listener<JSONObject> {

	final CoachListActivity activity;

	CoachListRefreshResponseListener(
			CoachListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			LogUtil.logDebug(CoachListActivity.TAG,
					response.toString());
			Gson gson = new Gson();
			if (response.getInt("code") == 200) {
				CoachPageInfo coachPageInfo = gson
						.fromJson(response.toString(),
								CoachPageInfo.class);
				// A null list, as when the body has no list field, leaves the current rows
				// untouched; a missing "code" throws JSONException, which is only printed.
				if (coachPageInfo.list != null) {
					activity.coachList
							.addAll(coachPageInfo.list);
					activity.coachAdapter
							.notifyDataSetChanged();
				}

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

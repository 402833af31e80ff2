/*
 * Appends a loaded page of coaches. A response with code 200 is parsed by Gson into CoachPageInfo,
 * and its list is added to coachList before the adapter is told to redraw.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.CoachPageInfo;
import com.google.gson.Gson;

import app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CoachListLoadResponseListener implements
		Response.Listener<JSONObject> {

	final CoachListActivity activity;

	CoachListLoadResponseListener(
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
				if (coachPageInfo.list != null) {
					// Items are only appended here, so each successful load adds to the rows
					// already shown.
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

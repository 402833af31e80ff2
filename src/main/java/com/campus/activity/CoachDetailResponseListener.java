/*
 * Parses a coach detail response with Gson into CoachPageInfo. When the body's code is 200 and
 * info is present, it stores info on the activity and renders it with showCoachDetail.
 */
package com.campus.activity;

import com.android.volley.Response;
import com.campus.model.CoachPageInfo;
import com.google.gson.Gson;

import app.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CoachDetailResponseListener implements
		Response.Listener<JSONObject> {

	final CoachDetailActivity activity;

	CoachDetailResponseListener(CoachDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			LogUtil.logDebug(CoachDetailActivity.TAG,
					response.toString());
			Gson gson = new Gson();
			// A missing "code" key throws JSONException, which is only printed, so the screen
			// stays as it was.
			if (response.getInt("code") == 200) {
				CoachPageInfo coachPageInfo = gson
						.fromJson(response.toString(),
								CoachPageInfo.class);
				if (coachPageInfo.info != null) {
					activity.coachInfo = coachPageInfo.info;
					activity.showCoachDetail();
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}

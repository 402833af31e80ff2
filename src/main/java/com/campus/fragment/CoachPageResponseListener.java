/*
 * Applies the coach-list JSON to DrivingSchoolTypeFragment. It closes the progress dialog before
 * parsing, so the dialog closes whatever the body holds. A code-200 body is parsed with Gson into
 * CoachPageInfo, and any other code shows the server's msg as a toast.
 */
package com.campus.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.campus.model.CoachPageInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class CoachPageResponseListener implements Response.Listener<JSONObject> {

	final DrivingSchoolTypeFragment drivingSchoolTypeFragment;
	
	CoachPageResponseListener(DrivingSchoolTypeFragment drivingSchoolTypeFragment) {
		this.drivingSchoolTypeFragment = drivingSchoolTypeFragment;
	}
	
	@Override
	public void onResponse(JSONObject jsonObject) {
		this.drivingSchoolTypeFragment.progressDialog.dismiss();
		Log.i("asdfasdfasdfasdf", "response: " + jsonObject);
		try {
			Gson gson = new Gson();
			int code = jsonObject.getInt("code");
			if (code == 200) {
				CoachPageInfo coachPageInfo = gson.fromJson(jsonObject.toString(), CoachPageInfo.class);
				// Coaches are appended and never cleared here, so each response adds to what is
				// already listed; a null list leaves the screen as it is.
				if (coachPageInfo.list != null) {
					this.drivingSchoolTypeFragment.coaches.addAll(coachPageInfo.list);
					this.drivingSchoolTypeFragment.coachAdapter.notifyDataSetChanged();
				}
				
			} else {
				this.drivingSchoolTypeFragment.showToast(jsonObject.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}

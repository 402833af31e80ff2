/*
 * Applies the driving school details JSON to DrivingSchoolTypeFragment. It closes the progress
 * dialog, then parses a code-200 body with Gson into DrivingSchoolDetailsInfo. Any other code
 * shows the server's msg as a toast.
 */
package com.campus.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.campus.model.DrivingSchoolDetailsInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class DrivingSchoolDetailsResponseListener implements Response.Listener<JSONObject> {

	final DrivingSchoolTypeFragment drivingSchoolTypeFragment;
	
	DrivingSchoolDetailsResponseListener(DrivingSchoolTypeFragment drivingSchoolTypeFragment) {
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
				DrivingSchoolDetailsInfo dSchoolInfo = gson.fromJson(jsonObject.toString(), DrivingSchoolDetailsInfo.class);
				if(dSchoolInfo.info != null){
					// schoolInfo is kept on the fragment before display because
					// StartChatClickListener later reads its id and name; a null info changes
					// nothing.
					this.drivingSchoolTypeFragment.schoolInfo = dSchoolInfo.info;
					this.drivingSchoolTypeFragment.showSchoolInfo(dSchoolInfo.info);
				}
				
			} else {
				this.drivingSchoolTypeFragment.showToast(jsonObject.getString("msg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}

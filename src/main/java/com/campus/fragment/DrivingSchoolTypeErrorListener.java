/*
 * Handles a failed driving school type request: it closes DrivingSchoolTypeFragment's progress
 * dialog and shows the Volley error text as a toast, leaving the fragment's lists unchanged.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DrivingSchoolTypeErrorListener implements Response.ErrorListener {

	final DrivingSchoolTypeFragment drivingSchoolTypeFragment;
	
	DrivingSchoolTypeErrorListener(DrivingSchoolTypeFragment drivingSchoolTypeFragment) {
		this.drivingSchoolTypeFragment = drivingSchoolTypeFragment;
	}
	
	@Override
	public void onErrorResponse(VolleyError volleyError) {
		this.drivingSchoolTypeFragment.progressDialog.dismiss();
		this.drivingSchoolTypeFragment.showToast(volleyError.toString());
	}

}

/*
 * Handles a failed coach-list request: it closes DrivingSchoolTypeFragment's progress dialog and
 * shows the Volley error text as a toast, leaving coaches and the adapter unchanged.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CoachListErrorListener implements Response.ErrorListener {

	final DrivingSchoolTypeFragment drivingSchoolTypeFragment;
	
	CoachListErrorListener(DrivingSchoolTypeFragment drivingSchoolTypeFragment) {
		this.drivingSchoolTypeFragment = drivingSchoolTypeFragment;
	}
	
	@Override
	public void onErrorResponse(VolleyError volleyError) {
		this.drivingSchoolTypeFragment.progressDialog.dismiss();
		this.drivingSchoolTypeFragment.showToast(volleyError.toString());
	}

}

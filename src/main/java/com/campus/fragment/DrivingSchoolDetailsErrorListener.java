/*
 * Handles a failed driving school details request: it closes DrivingSchoolTypeFragment's progress
 * dialog and shows the Volley error text as a toast, leaving schoolInfo as it was.
 */
package com.campus.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DrivingSchoolDetailsErrorListener implements Response.ErrorListener {

	final DrivingSchoolTypeFragment drivingSchoolTypeFragment;
	
	DrivingSchoolDetailsErrorListener(DrivingSchoolTypeFragment drivingSchoolTypeFragment) {
		this.drivingSchoolTypeFragment = drivingSchoolTypeFragment;
	}
	
	@Override
	public void onErrorResponse(VolleyError volleyError) {
		this.drivingSchoolTypeFragment.progressDialog.dismiss();
		this.drivingSchoolTypeFragment.showToast(volleyError.toString());
	}

}

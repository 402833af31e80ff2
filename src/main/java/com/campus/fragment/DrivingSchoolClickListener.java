/*
 * Click handler that opens DrivingSchoolActivity from DistrictFragment; the Intent uses the
 * fragment's host activity as context and is started through the fragment, whichever view was
 * clicked.
 */
package com.campus.fragment;

import android.content.Intent;
import android.view.View;

import com.campus.activity.DrivingSchoolActivity;

class DrivingSchoolClickListener implements View.OnClickListener {

	final DistrictFragment districtFragment;
	
	DrivingSchoolClickListener(DistrictFragment districtFragment) {
		this.districtFragment = districtFragment;
	}
	
	@Override
	public void onClick(View view) {
		Intent drivingSchoolIntent = new Intent(this.districtFragment.getActivity(), DrivingSchoolActivity.class);
		this.districtFragment.startActivity(drivingSchoolIntent);
	}

}

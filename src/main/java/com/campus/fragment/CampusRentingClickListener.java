/*
 * Click handler that opens CampusRentingActivity from DistrictFragment; the Intent uses the
 * fragment's host activity as context and is started through the fragment, whichever view was
 * clicked.
 */
package com.campus.fragment;

import android.content.Intent;
import android.view.View;

import com.campus.activity.CampusRentingActivity;

class CampusRentingClickListener implements View.OnClickListener {

	final DistrictFragment districtFragment;
	
	CampusRentingClickListener(DistrictFragment districtFragment) {
		this.districtFragment = districtFragment;
	}
	
	@Override
	public void onClick(View paramView) {
		Intent rentingIntent = new Intent(this.districtFragment.getActivity(), CampusRentingActivity.class);
		this.districtFragment.startActivity(rentingIntent);
	}

}

/*
 * Click handler that opens CampusMallActivity from DistrictFragment; the Intent uses the
 * fragment's host activity as context and is started through the fragment, whichever view was
 * clicked.
 */
package com.campus.fragment;

import android.content.Intent;
import android.view.View;

import com.campus.activity.CampusMallActivity;

class CampusMallClickListener implements View.OnClickListener {

	final DistrictFragment districtFragment;
	
	CampusMallClickListener(final DistrictFragment districtFragment) {
		this.districtFragment = districtFragment;
	}
	
	@Override
	public void onClick(View paramView) {
		Intent mallIntent = new Intent(this.districtFragment.getActivity(), CampusMallActivity.class);
		this.districtFragment.startActivity(mallIntent);
	}

}

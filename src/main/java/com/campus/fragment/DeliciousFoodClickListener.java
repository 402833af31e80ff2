/*
 * Click handler that opens DeliciousFoodCActivity from DistrictFragment; the Intent uses the
 * fragment's host activity as context and is started through the fragment, whichever view was
 * clicked.
 */
package com.campus.fragment;

import android.content.Intent;
import android.view.View;

import com.campus.activity.DeliciousFoodCActivity;

class DeliciousFoodClickListener implements View.OnClickListener {

	final DistrictFragment districtFragment;
	
	DeliciousFoodClickListener(DistrictFragment districtFragment) {
		this.districtFragment = districtFragment;
	}
	
	@Override
	public void onClick(View paramView) {
		// 美味佳肴
		Intent deliciousFoodIntent = new Intent(this.districtFragment.getActivity(), DeliciousFoodCActivity.class);
		this.districtFragment.startActivity(deliciousFoodIntent);
			
	}

}

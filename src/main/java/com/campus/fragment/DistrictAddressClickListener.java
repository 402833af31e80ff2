/*
 * Click handler for DistrictFragment's address entry; it picks its target screen from the
 * fragment's isFirstChange flag.
 */
package com.campus.fragment;

import android.content.Intent;
import android.view.View;

import com.campus.activity.ChangeAddressActivity;
import com.campus.activity.DormitorySMActivity;

class DistrictAddressClickListener implements View.OnClickListener {

	final DistrictFragment districtFragment;

	DistrictAddressClickListener(final DistrictFragment districtFragment) {
		this.districtFragment = districtFragment;
	}

	@Override
	public void onClick(final View paramView) {
		final Intent intent = new Intent();
		// The flag is read at each click, so a change made by the fragment applies to the next
		// tap: true opens ChangeAddressActivity and false opens DormitorySMActivity.
		if (this.districtFragment.isFirstChange) {
			intent.setClass(this.districtFragment.getActivity(), ChangeAddressActivity.class);
		} else {
			intent.setClass(this.districtFragment.getActivity(), DormitorySMActivity.class);
		}
		this.districtFragment.startActivity(intent);
	}

}

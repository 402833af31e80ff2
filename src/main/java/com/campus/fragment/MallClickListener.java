/*
 * Click handler that opens MallActivity from DistrictFragment; the Intent uses the fragment's host
 * activity as context and is started through the fragment, whichever view was clicked.
 */
package com.campus.fragment;

import android.content.Intent;
import android.view.View;

import com.campus.activity.MallActivity;

class MallClickListener implements View.OnClickListener {
	final DistrictFragment districtFragment;

	MallClickListener(final DistrictFragment districtFragment) {
		this.districtFragment = districtFragment;
	}

	@Override
	public void onClick(final View paramView) {
		final Intent mallIntent = new Intent(this.districtFragment.getActivity(), MallActivity.class);
		this.districtFragment.startActivity(mallIntent);
	}

}

/*
 * Opens the dialer with the phone of the fragment's schoolInfo as a tel: URI. ACTION_DIAL only
 * fills in the number and needs no call permission, and the number is read at tap time.
 */
package com.campus.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the loaded school's phone number.
 */
class PhoneClickListener implements View.OnClickListener {

	final DrivingSchoolTypeFragment drivingSchoolTypeFragment;

	PhoneClickListener(DrivingSchoolTypeFragment drivingSchoolTypeFragment) {
		this.drivingSchoolTypeFragment = drivingSchoolTypeFragment;
	}

	@Override
	public void onClick(View paramView) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.drivingSchoolTypeFragment.schoolInfo.phone));
		this.drivingSchoolTypeFragment.startActivity(intent);
	}
}

/*
 * Click handler that opens ChangeSchoolActivity from HomeFragment; the Intent uses the fragment's
 * host activity as context and is started through the fragment, whichever view was clicked.
 */
package com.campus.fragment;

import android.content.Intent;
import android.view.View;

import com.campus.activity.ChangeSchoolActivity;

class ChangeSchoolClickListener implements View.OnClickListener {

	final HomeFragment homeFragment;
	
	ChangeSchoolClickListener(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}
	
	@Override
	public void onClick(View paramView) {
		Intent changeSchoolIntent = new Intent(this.homeFragment.getActivity(),
				ChangeSchoolActivity.class);
		this.homeFragment.startActivity(changeSchoolIntent);
	}

}

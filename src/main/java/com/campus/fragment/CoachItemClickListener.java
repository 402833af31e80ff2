/*
 * Opens CoachDetailActivity for a tapped row of DrivingSchoolTypeFragment's coach list. The row
 * position indexes the coaches list directly, so list rows and coaches must line up one to one.
 * The coach id travels in a Bundle under coach_id.
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.campus.activity.CoachDetailActivity;

class CoachItemClickListener implements AdapterView.OnItemClickListener{

	final DrivingSchoolTypeFragment drivingSchoolTypeFragment;
	
	CoachItemClickListener(DrivingSchoolTypeFragment drivingSchoolTypeFragment) {
		this.drivingSchoolTypeFragment = drivingSchoolTypeFragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		Log.i("asdfasdfasdfasdfadsfasdf", this.drivingSchoolTypeFragment.coaches.get(paramInt).id);
		Intent coachDetailIntent = new Intent(this.drivingSchoolTypeFragment.getActivity(), CoachDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("coach_id", this.drivingSchoolTypeFragment.coaches.get(paramInt).id);
		// This entry point always sends isReservation as false, alongside the coach id in the same
		// Bundle.
		bundle.putBoolean("isReservation", false);
		coachDetailIntent.putExtras(bundle);
		this.drivingSchoolTypeFragment.startActivity(coachDetailIntent);
	}

}

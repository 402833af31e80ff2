/*
 * Opens StudentRegistrationActivity for a tapped course row. The row position indexes
 * DrivingSchoolTypeFragment's courses list directly. The whole course object is passed as a
 * Serializable extra under school_course.
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.campus.activity.StudentRegistrationActivity;

import java.io.Serializable;

class CourseItemClickListener implements AdapterView.OnItemClickListener {

	final DrivingSchoolTypeFragment drivingSchoolTypeFragment;
	
	CourseItemClickListener(DrivingSchoolTypeFragment drivingSchoolTypeFragment) {
		this.drivingSchoolTypeFragment = drivingSchoolTypeFragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		Log.i("asdfasdfasdfasdfadsfasdf", this.drivingSchoolTypeFragment.courses.get(paramInt).id);
		Intent registrationIntent = new Intent(this.drivingSchoolTypeFragment.getActivity(), StudentRegistrationActivity.class);
		Bundle bundle = new Bundle();
		// The cast requires the course element type to implement Serializable, or it throws
		// ClassCastException when a row is tapped.
		bundle.putSerializable("school_course", (Serializable) this.drivingSchoolTypeFragment.courses.get(paramInt));
		registrationIntent.putExtras(bundle);
		this.drivingSchoolTypeFragment.startActivity(registrationIntent);
	}

}

/*
 * CourseListAdapter callback that behaves like a course row tap. It looks up courses at the given
 * position and starts StudentRegistrationActivity with that course as a Serializable extra under
 * school_course. The position must therefore be a valid index into the fragment's courses list.
 */
package com.campus.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.campus.activity.StudentRegistrationActivity;
import com.campus.adapter.CourseListAdapter;

import java.io.Serializable;

class CourseSelectCallbackListener implements CourseListAdapter.OnCourseClickListener {

	final DrivingSchoolTypeFragment drivingSchoolTypeFragment;
	
	CourseSelectCallbackListener(DrivingSchoolTypeFragment drivingSchoolTypeFragment) {
		this.drivingSchoolTypeFragment = drivingSchoolTypeFragment;
	}
	
	@Override
	public void onItemClick(int position) {
		Intent registrationIntent = new Intent(this.drivingSchoolTypeFragment.getActivity(), StudentRegistrationActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("school_course", (Serializable) this.drivingSchoolTypeFragment.courses.get(position));
		registrationIntent.putExtras(bundle);
		this.drivingSchoolTypeFragment.startActivity(registrationIntent);
	}

}

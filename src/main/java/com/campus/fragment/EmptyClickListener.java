/*
 * Click listener whose onClick does nothing; a view given it becomes clickable, but a tap has no
 * effect.
 */
package com.campus.fragment;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

	final DrivingSchoolTypeFragment drivingSchoolTypeFragment;
    
    EmptyClickListener(DrivingSchoolTypeFragment drivingSchoolTypeFragment) {
    	this.drivingSchoolTypeFragment = drivingSchoolTypeFragment;
		
	}
	
	@Override
	public void onClick(View paramView) {

	}

}

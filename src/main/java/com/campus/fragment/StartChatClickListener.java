/*
 * Opens a RongIM private chat with the driving school shown in DrivingSchoolTypeFragment. The
 * target id is the school id prefixed with driver_, and the school name is the chat title.
 * schoolInfo must already have been set by the details response.
 */
package com.campus.fragment;

import android.util.Log;
import android.view.View;

import io.rong.imkit.RongIM;

class StartChatClickListener implements View.OnClickListener {

	final DrivingSchoolTypeFragment drivingSchoolTypeFragment;
	
	StartChatClickListener(DrivingSchoolTypeFragment drivingSchoolTypeFragment) {
		this.drivingSchoolTypeFragment = drivingSchoolTypeFragment;
	}
	
	@Override
	public void onClick(View paramView) {
		Log.i("asdfsadfasasdfgsadg", this.drivingSchoolTypeFragment.schoolInfo.name);
		RongIM.getInstance().startPrivateChat(this.drivingSchoolTypeFragment.getActivity(), "driver_" + this.drivingSchoolTypeFragment.schoolInfo.id,
    			this.drivingSchoolTypeFragment.schoolInfo.name);	
	}

}

/*
 * Opens the activity's time picker from the clicked view with mode "1";
 * PublishActivityTypeTwoClickListener does the same with "2".
 */
package com.campus.activity;

import android.view.View;

class PublishActivityTypeOneClickListener implements View.OnClickListener {

	final PublishActivityActivity activity;
	
	PublishActivityTypeOneClickListener(PublishActivityActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		this.activity.showTimePicker(v, "1");
	}

}

/*
 * Same as PublishActivityTypeOneClickListener, but it passes "2" to showTimePicker so the activity
 * can tell the two clicks apart.
 */
package com.campus.activity;

import android.view.View;

class PublishActivityTypeTwoClickListener implements View.OnClickListener {

	final PublishActivityActivity activity;
	
	PublishActivityTypeTwoClickListener(PublishActivityActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		this.activity.showTimePicker(v, "2");
	}

}

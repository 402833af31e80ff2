/*
 * Close button: finishes RecordedActivity, returning to the previous screen.
 */
package com.campus.activity;

import android.view.View;

class RecordedCloseClickListener implements View.OnClickListener {

	final RecordedActivity activity;
	
	RecordedCloseClickListener(RecordedActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}

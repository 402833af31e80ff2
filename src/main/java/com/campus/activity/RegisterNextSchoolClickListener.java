/*
 * Opens ChouseSchoolActivity for a result; request code 5640 lets onActivityResult tell its reply
 * from the attention screen's 5641.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

class RegisterNextSchoolClickListener implements View.OnClickListener {

	final RegisterNextActivity activity;
	
	RegisterNextSchoolClickListener(RegisterNextActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ChouseSchoolActivity.class);
		activity.startActivityForResult(intent, 5640);
	}

}

/*
 * The next-step button only calls the activity's checkInput(); this listener holds no state.
 */
package com.campus.activity;

import android.view.View;

class RegisterNextActionClickListener implements View.OnClickListener {

	final RegisterNextActivity activity;
	
	RegisterNextActionClickListener(RegisterNextActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.checkInput();
	}

}

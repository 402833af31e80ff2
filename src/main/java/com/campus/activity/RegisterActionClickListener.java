/*
 * Calls the activity's sendVerifyCode(); the button countdown starts later, in
 * RegisterSendCodeResponseListener, on code 200.
 */
package com.campus.activity;

import android.view.View;

class RegisterActionClickListener implements View.OnClickListener {

	final RegisterActivity activity;
	
	RegisterActionClickListener(RegisterActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.sendVerifyCode();
	}

}

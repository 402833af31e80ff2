/*
 * Forwards a click to validatePhoneAndSendCode on the activity; the listener reads no view state
 * itself.
 */
package com.campus.activity;

import android.view.View;

class ForgetPayPwdSendCodeClickListener implements View.OnClickListener {
	final ForgetPayPwdActivity activity;

	ForgetPayPwdSendCodeClickListener(ForgetPayPwdActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.validatePhoneAndSendCode();
	}
}

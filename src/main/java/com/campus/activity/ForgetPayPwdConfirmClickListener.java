/*
 * Forwards a click to validateAndSubmitPayPwd on the activity; the listener checks nothing and
 * passes no state.
 */
package com.campus.activity;

import android.view.View;

class ForgetPayPwdConfirmClickListener implements View.OnClickListener {
	final ForgetPayPwdActivity activity;

	ForgetPayPwdConfirmClickListener(ForgetPayPwdActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.validateAndSubmitPayPwd();
	}
}

/*
 * Finishes ForgetPayPwdActivity when the attached view is clicked.
 */
package com.campus.activity;

import android.view.View;

class ForgetPayPwdCloseClickListener implements View.OnClickListener {
	final ForgetPayPwdActivity activity;

	ForgetPayPwdCloseClickListener(ForgetPayPwdActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}

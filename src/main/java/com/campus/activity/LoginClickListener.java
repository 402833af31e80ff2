/*
 * Forwards a tap on the login button to the activity's validateAndLogin.
 */
package com.campus.activity;

import android.view.View;

/**
 * 登录
 *
 */
class LoginClickListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.validateAndLogin();
	}

}

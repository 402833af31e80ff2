/*
 * Opens the forgot-password screen. The login screen stays open beneath it.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

/**
 * 忘记密码
 *
 */
class LoginForgetPwdClickListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginForgetPwdClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.setClass(activity, ForgetPwdActivity.class);
		activity.startActivity(intent);
	}

}

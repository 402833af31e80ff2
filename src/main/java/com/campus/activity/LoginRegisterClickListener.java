/*
 * Opens the registration screen. The login screen stays open beneath it.
 */
package com.campus.activity;

import android.content.Intent;
import android.view.View;

/**
 * 注册
 *
 */
class LoginRegisterClickListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginRegisterClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.setClass(activity, RegisterActivity.class);
		activity.startActivity(intent);
	}

}

/*
 * Receives the result of connecting to RongIM with the stored token. On success, it sets up the
 * user and input providers, then closes the login page.
 */
package com.campus.activity;

import android.util.Log;

import com.campus.IMManager;

import io.rong.imlib.RongIMClient;

class LoginConnectCallback extends RongIMClient.ConnectCallback {

	final LoginActivity activity;

	LoginConnectCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String userId) {
		onLoginSuccess(userId);
	}

	@Override
	public void onTokenIncorrect() {
		// Both a rejected token and a connect error ask the activity for a new token through
		// fetchRongToken.
		activity.fetchRongToken();
	}

	public void onLoginSuccess(String userid) {
		Log.i("LoginActivity", "--onSuccess" + userid);
		activity.setRongUserInfo();
		activity.fetchUserDetail();
		IMManager.getInstance().setupInputProviders();
		activity.closePage();
	}

	@Override
	public void onError(RongIMClient.ErrorCode e) {
		Log.i("LoginActivity", "--onError" + e);
		activity.fetchRongToken();
	}
}

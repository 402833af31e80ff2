/*
 * Callback for the RongIM connection: on success it sets the user info, loads the message count
 * and sets up input providers, in that order; on a bad token or any error it asks the activity for
 * a new token.
 */
package com.campus.activity;

import app.util.LogUtil;
import com.campus.IMManager;

import io.rong.imlib.RongIMClient;

class FirstRongConnectCallback extends RongIMClient.ConnectCallback {
	final FirstActivity activity;

	FirstRongConnectCallback(FirstActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onSuccess(String userid) {
		onTokenSuccess(userid);
	}
	@Override
	public void onTokenIncorrect() {
		activity.requestRongToken();

	}
	public void onTokenSuccess(String userid) {
		LogUtil.logDebug(FirstActivity.TAG, "LoginActivity--onTokenSuccess"
				+ userid);
		activity.setRongUserInfo();
		activity.loadMessageCount();
		IMManager.getInstance().setupInputProviders();
	}

	@Override
	public void onError(RongIMClient.ErrorCode errorCode) {
		LogUtil.logDebug(FirstActivity.TAG, "LoginActivity--onError" + errorCode);
		// Same retry as onTokenIncorrect, so both failure paths lead to another token request.
		activity.requestRongToken();

	}
}

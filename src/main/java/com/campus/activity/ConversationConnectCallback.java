/*
 * Receives the result of connecting the Rong IM client for the conversation screen. On success it
 * logs the user id and sets up input providers through IMManager. Errors and a rejected token are
 * only logged under the screen's tag.
 */
package com.campus.activity;

import android.util.Log;

import com.campus.IMManager;

import io.rong.imlib.RongIMClient;

class ConversationConnectCallback extends RongIMClient.ConnectCallback {
	final ConversationActivity activity;

	ConversationConnectCallback(ConversationActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onSuccess(Object userId) {

		// The SDK hands the user id over as Object, so it is cast to String here.
		onConnectSuccess((String) userId);
	}

	@Override
	public void onError(RongIMClient.ErrorCode errorCode) {
		Log.e(activity.TAG, "---onError--" + errorCode);

	}

	@Override
	public void onTokenIncorrect() {
		Log.e(activity.TAG, "---onTokenIncorrect--");
	}

	public void onConnectSuccess(String userId) {
		Log.i(activity.TAG, "---onSuccess--" + userId);
		IMManager.getInstance().setupInputProviders();
	}
}

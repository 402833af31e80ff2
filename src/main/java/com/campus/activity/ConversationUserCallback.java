/*
 * Titles the conversation with the loaded profile's name, cast to PublicServiceProfile as in the
 * public service callback. Errors leave the title unchanged.
 */
package com.campus.activity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.PublicServiceProfile;

class ConversationUserCallback extends RongIMClient.ResultCallback {
	final ConversationActivity activity;

	ConversationUserCallback(ConversationActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onSuccess(Object o) {
		setTitleName((PublicServiceProfile) o);
	}

	public void setTitleName(PublicServiceProfile p) {
		activity.titleText.setText(p.getName().toString());
	}

	@Override
	public void onError(RongIMClient.ErrorCode errorCode) {

	}
}

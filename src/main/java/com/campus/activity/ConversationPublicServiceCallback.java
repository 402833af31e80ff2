/*
 * Titles the conversation with the loaded public service profile's name. Errors are ignored, so
 * the title keeps its previous text.
 */
package com.campus.activity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.PublicServiceProfile;

class ConversationPublicServiceCallback extends RongIMClient.ResultCallback {
	final ConversationActivity activity;

	ConversationPublicServiceCallback(ConversationActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onSuccess(Object o) {

		// The result arrives as Object and is cast to PublicServiceProfile here.
		setTitleName((PublicServiceProfile) o);
	}

	public void setTitleName(PublicServiceProfile p) {
		activity.titleText.setText(p.getName().toString());

	}

	@Override
	public void onError(RongIMClient.ErrorCode errorCode) {

	}
}

/*
 * Sets the conversation title from the loaded discussion's name. When the client reports
 * NOT_IN_DISCUSSION, it instead shows a not-in-discussion title, marks the screen and rebuilds its
 * options menu.
 */
package com.campus.activity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Discussion;

class ConversationDiscussionCallback extends RongIMClient.ResultCallback {
	final ConversationActivity activity;

	ConversationDiscussionCallback(ConversationActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onSuccess(Object o) {
		setDiscussionTitle((Discussion) o);
	}

	public void setDiscussionTitle(Discussion discussion) {
		activity.titleText.setText(discussion.getName());
	}

	@Override
	public void onError(RongIMClient.ErrorCode errorCode) {

		if (errorCode.equals(RongIMClient.ErrorCode.NOT_IN_DISCUSSION)) {

			activity.titleText.setText("不在讨论组中");
			activity.notInDiscussion = true;
			// Invalidating makes the options menu be recreated so it can read the new
			// notInDiscussion flag; any other error code changes nothing.
			activity.supportInvalidateOptionsMenu();

		}

	}
}

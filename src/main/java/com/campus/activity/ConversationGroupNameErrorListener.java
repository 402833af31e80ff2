/*
 * On a failed group-name request, sets the conversation title to the fixed group-chat label "群聊".
 */
package com.campus.activity;

import com.android.volley.VolleyError;

class ConversationGroupNameErrorListener implements com.android.volley.Response.ErrorListener {
	final ConversationActivity activity;

	ConversationGroupNameErrorListener(ConversationActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onErrorResponse(VolleyError volleyError) {
		activity.titleText.setText("群聊");
	}
}

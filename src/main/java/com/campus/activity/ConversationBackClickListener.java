/*
 * Closes the conversation screen when its back control is tapped, returning to the screen beneath
 * it.
 */
package com.campus.activity;

import android.view.View;

class ConversationBackClickListener implements View.OnClickListener {
	final ConversationActivity activity;

	ConversationBackClickListener(ConversationActivity activity) {
		this.activity=activity;
	}


	@Override
	public void onClick(View view) {
		activity.finish();
	}
}

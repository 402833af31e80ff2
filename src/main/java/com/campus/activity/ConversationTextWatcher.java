/*
 * Watches the conversation screen's input text. Only onTextChanged does any work, and only for
 * discussion conversations, where it reads the last character typed.
 */
package com.campus.activity;

import android.text.Editable;
import android.text.TextWatcher;

import io.rong.imlib.model.Conversation;

class ConversationTextWatcher implements TextWatcher {
	final ConversationActivity activity;

	ConversationTextWatcher(ConversationActivity activity) {
		this.activity=activity;
	}


	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {


	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		if (activity.conversationType.equals(Conversation.ConversationType.DISCUSSION)) {
			if (s.length() > 0) {
				// For input "abc" this yields "c"; the length check above keeps it off empty text,
				// where the start index would be -1.
				String des = s.toString().substring(s.toString().length() - 1, s.toString().length());
			}

		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}

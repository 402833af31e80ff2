/*
 * Extends the chat library's conversation list adapter only to change how discussion-group
 * conversations show unread messages, leaving row creation and all other binding to the parent
 * class.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

/**
 * 会话列表适配器
 *
 */
public class ConversationAdapter extends ConversationListAdapter {


	public ConversationAdapter(Context context) {
		super(context);

	}

	@Override
	protected View newView(Context context, int position, ViewGroup group) {

		return super.newView(context, position, group);
	}

	@Override
	protected void bindView(View v, int position, UIConversation data) {

		//设置讨论组的消息提醒方式为仅提醒
		if (data.getConversationType().equals(Conversation.ConversationType.DISCUSSION)) {
			// Set before calling super.bindView so the value is already in place when the parent
			// binds this row.
			data.setUnreadType(UIConversation.UnreadRemindType.REMIND_ONLY);
		}

		super.bindView(v, position, data);
	}

}

/*
 * Handles taps in RongIM's conversation list and is registered by IMManager. Long clicks and most
 * taps return false, which leaves handling to RongIM. Only a conversation whose content is a
 * ContactNotificationMessage is consumed here. For a text message the extra is read but not used.
 */
package com.campus;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.util.LogUtil;
import com.campus.activity.NewFriendActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.TextMessage;

class ConversationListClickListener implements RongIM.ConversationListBehaviorListener {

    final IMManager manager;

    ConversationListClickListener(IMManager manager) {
        this.manager = manager;


    }

    @Override
    public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
        // Returning false leaves long-press handling to RongIM.
        return false;
    }

    @Override
    public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {

        // Null content fails every instanceof test and ends at return false.
        MessageContent messageContent = uiConversation.getMessageContent();


        Log.e(IMManager.TAG, "--------onConversationClick-------");

        if (messageContent instanceof TextMessage) {//文本消息
            TextMessage textMessage = (TextMessage) messageContent;
            // The result is discarded, and a text conversation falls through to return false.
            textMessage.getExtra();

        } else if (messageContent instanceof ContactNotificationMessage) {//好友添加消息

            ContactNotificationMessage contactNotificationMessage = (ContactNotificationMessage) messageContent;
            LogUtil.logDebug(IMManager.TAG, "onReceived-ContactNotificationMessage:getExtra;" + contactNotificationMessage.getExtra());
            LogUtil.logDebug(IMManager.TAG, "onReceived-ContactNotificationMessage:+getmessage:" + contactNotificationMessage.getMessage());
            Log.e(IMManager.TAG, "---onConversationClick--ContactNotificationMessage-");

            // A contact notification opens the new-friend screen instead of the conversation. A
            // null notification message is logged as "null".
            context.startActivity(new Intent(context, NewFriendActivity.class));
            // true marks the click as handled, so RongIM does not run its own tap handling.
            return true;
        }
        // Reached for text, other content types and null content.
        return false;
    }


}

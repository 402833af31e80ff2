/*
 * Opens the chat screen once RongIMClient returns the conversation for a stored type and target
 * id. If the latest message is a contact notification, the new-friends screen opens instead of a
 * chat. The type and target id are kept from construction, because the returned Conversation is
 * only checked for its latest message.
 */
package com.campus.activity;

import android.content.Intent;
import android.net.Uri;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.ContactNotificationMessage;

class ConversationOpenCallback extends RongIMClient.ResultCallback<Conversation> {

    final MainActivity activity;
    private final String conversationType;
    private final String targetId;

    ConversationOpenCallback(MainActivity activity, String conversationType, String targetId) {
        this.activity = activity;
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    @Override
    public void onSuccess(Conversation conversation) {
        openConversation(conversation);
    }

    /**
     * A failed lookup is ignored, so no screen opens.
     */
    @Override
    public void onError(RongIMClient.ErrorCode e) {

    }

    public void openConversation(Conversation conversation) {
        // A null conversation also opens nothing.
        if (conversation != null) {
            if (conversation.getLatestMessage() instanceof ContactNotificationMessage) {
                activity.startActivity(new Intent(activity, NewFriendActivity.class));
            } else {
                Uri uri = Uri.parse("rong://" + activity.getApplicationInfo().packageName).buildUpon()
                        .appendPath("conversation").appendPath(conversationType)
                        .appendQueryParameter("targetId", targetId).build();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(uri);
                activity.startActivity(intent);
            }
        }
    }
}

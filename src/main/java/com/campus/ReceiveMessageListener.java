/*
 * Handles each incoming RongIM message and is registered by IMManager. Content type is tested in
 * order, and most types are only logged. An agreed friend request and a contact notification are
 * each sent on as a broadcast Intent through the manager's context. A discussion notification
 * makes the manager rename the discussion from its members' nicks.
 */
package com.campus;

import android.content.Intent;

import app.util.LogUtil;
import com.campus.message.AgreedFriendRequestMessage;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.DiscussionNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

class ReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {

    final IMManager manager;

    ReceiveMessageListener(IMManager manager) {
        this.manager = manager;


    }

    @Override
    public boolean onReceived(Message message, int i) {

        MessageContent messageContent = message.getContent();

        if (messageContent instanceof TextMessage) {//文本消息
            TextMessage textMessage = (TextMessage) messageContent;
            // The result is discarded; text messages are only logged.
            textMessage.getExtra();

            LogUtil.logDebug(IMManager.TAG, "onReceived-TextMessage:" + textMessage.getContent());


        } else if (messageContent instanceof ImageMessage) {//图片信息
            ImageMessage imageMessage = (ImageMessage) messageContent;
            LogUtil.logDebug(IMManager.TAG, "onReceived-ImageMessage:" + imageMessage.getRemoteUri());


        } else if (messageContent instanceof VoiceMessage) {//语音消息
            VoiceMessage voiceMessage = (VoiceMessage) messageContent;
            LogUtil.logDebug(IMManager.TAG, "onReceived-voiceMessage:" + voiceMessage.getUri().toString());

        } else if (messageContent instanceof RichContentMessage) {//图文信息
            RichContentMessage richContentMessage = (RichContentMessage) messageContent;
            LogUtil.logDebug(IMManager.TAG, "onReceived-RichContentMessage:" + richContentMessage.getContent());


        } else if (messageContent instanceof AgreedFriendRequestMessage) {//有人同意了添加好友请求
            AgreedFriendRequestMessage agreedFriendRequestMessage = (AgreedFriendRequestMessage) messageContent;
            LogUtil.logDebug(IMManager.TAG, "onReceived-deAgreedFriendRequestMessage:" + agreedFriendRequestMessage
                    .getMessage());

            Intent intent = new Intent();
            // Receivers must register this exact action string; the extra AGREE_REQUEST is always
            // true.
            intent.setAction("action_demo_agree_request");

            intent.putExtra("AGREE_REQUEST", true);
            // Sent through the context given to IMManager.init, which CampusApplication passes as
            // itself.
            manager.context.sendBroadcast(intent);
        } else if (messageContent instanceof ContactNotificationMessage) {//好友添加消息

            ContactNotificationMessage contactNotificationMessage = (ContactNotificationMessage) messageContent;
            LogUtil.logDebug(IMManager.TAG, "onReceived-ContactNotificationMessage:getExtra;" + contactNotificationMessage.getExtra());
            LogUtil.logDebug(IMManager.TAG, "onReceived-ContactNotificationMessage:+getmessage:" + contactNotificationMessage.getMessage());
            Intent intent = new Intent();
            intent.setAction("action_demo_receive_message");
            // The whole notification is attached under "rongCloud", and "has_message" is set to
            // true on the "action_demo_receive_message" broadcast.
            intent.putExtra("rongCloud", contactNotificationMessage);
            intent.putExtra("has_message", true);

            manager.context.sendBroadcast(intent);

        } else if (messageContent instanceof DiscussionNotificationMessage) {//讨论组通知消息

            DiscussionNotificationMessage discussionNotificationMessage = (DiscussionNotificationMessage) messageContent;
            LogUtil.logDebug(IMManager.TAG, "onReceived-discussionNotificationMessage:getExtra;" + discussionNotificationMessage.getOperator());

            // The message's target id is passed on. updateDiscussionName splits it on commas to
            // look up member nicks and also uses it as the discussion id.
            manager.updateDiscussionName(message.getTargetId());

        } else {
            LogUtil.logDebug(IMManager.TAG, "onReceived-其他消息，自己来判断处理");
        }

        // false is returned for every content type, whatever was done above.
        return false;
    }
}

// Stand-in for the RongCloud IM SDK (io.rong.imlib.model.Message), called members only.
package io.rong.imlib.model;

/**
 * One message as its owner sees it: for a private chat the target is the other user, for a
 * discussion or group the discussion or group id.
 */
public class Message {

    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String senderUserId;
    private final MessageContent content;

    public Message(Conversation.ConversationType conversationType, String targetId, String senderUserId, MessageContent content) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.content = content;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public MessageContent getContent() {
        return content;
    }
}

// Stand-in for the RongCloud IM SDK (io.rong.imkit.model.UIConversation), called members only.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

/**
 * A conversation as the conversation list shows it.
 */
public class UIConversation {

    public enum UnreadRemindType {
        REMIND_WITH_COUNTING, REMIND_ONLY
    }

    private final Conversation conversation;
    private final String title;
    private UnreadRemindType unreadType = UnreadRemindType.REMIND_WITH_COUNTING;

    public UIConversation(Conversation conversation, String title) {
        this.conversation = conversation;
        this.title = title;
    }

    public MessageContent getMessageContent() {
        return conversation.getLatestMessage();
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    public String getUIConversationTitle() {
        return title;
    }

    public int getUnReadMessageCount() {
        return conversation.getUnreadMessageCount();
    }

    public UnreadRemindType getUnreadType() {
        return unreadType;
    }

    public void setUnreadType(UnreadRemindType unreadType) {
        this.unreadType = unreadType;
    }
}

// Stand-in for the RongCloud IM SDK (io.rong.imkit.widget.adapter.ConversationListAdapter), called members only.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.DiscussionNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per conversation: its title, unread count (a dot for REMIND_ONLY) and latest message.
 */
public class ConversationListAdapter extends BaseAdapter {

    private final Context context;
    private final List<UIConversation> items = new ArrayList<UIConversation>();

    public ConversationListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<UIConversation> conversations) {
        items.clear();
        items.addAll(conversations);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(context, position, parent);
        bindView(view, position, items.get(position));
        return view;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        // Rows are plain text views with no portrait, time or item layout, unlike the SDK's
        // adapter, which inflates a conversation item layout showing the portrait and sent time.
        TextView view = new TextView(context);
        view.setPadding(24, 24, 24, 24);
        return view;
    }

    protected void bindView(View v, int position, UIConversation data) {
        String unread = "";
        if (data.getUnReadMessageCount() > 0) {
            unread = data.getUnreadType() == UIConversation.UnreadRemindType.REMIND_ONLY
                    ? " •" : " (" + data.getUnReadMessageCount() + ")";
        }
        ((TextView) v).setText(data.getUIConversationTitle() + unread + "\n" + summary(data.getMessageContent()));
    }

    /** The text a message shows in a list. */
    public static String summary(MessageContent content) {
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        } else if (content instanceof RichContentMessage) {
            return ((RichContentMessage) content).getContent();
        } else if (content instanceof ContactNotificationMessage) {
            return ((ContactNotificationMessage) content).getMessage();
        } else if (content instanceof ImageMessage) {
            return "[图片]";
        } else if (content instanceof VoiceMessage) {
            return "[语音]";
        } else if (content instanceof DiscussionNotificationMessage) {
            return "[讨论组通知]";
        }
        return "";
    }
}

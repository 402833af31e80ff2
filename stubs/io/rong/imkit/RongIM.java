// Stand-in for the RongCloud IM SDK (io.rong.imkit.RongIM), called members only.
// It runs in memory on io.rong.imlib.ImStore; tokens are "im-token-<userId>" (ImStore.tokenFor).
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.ImStore;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class RongIM {

    private static RongIM instance;
    private static UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo;
    private static GroupInfoProvider groupInfoProvider;
    private static boolean cacheGroupInfo;
    private static ConversationBehaviorListener conversationBehaviorListener;
    private static ConversationListBehaviorListener conversationListBehaviorListener;
    private static InputProvider.MainInputProvider primaryInputProvider;

    private OnSendMessageListener sendMessageListener;

    public static void init(Context context) {
        RongContext.init(context);
        if (instance == null) {
            instance = new RongIM();
        }
    }

    public static RongIM getInstance() {
        return instance;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public RongIMClient getRongIMClient() {
        return RongIMClient.getInstance();
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        groupInfoProvider = provider;
        cacheGroupInfo = isCacheGroupInfo;
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        conversationBehaviorListener = listener;
    }

    public static ConversationBehaviorListener getConversationBehaviorListener() {
        return conversationBehaviorListener;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        conversationListBehaviorListener = listener;
    }

    public static ConversationListBehaviorListener getConversationListBehaviorListener() {
        return conversationListBehaviorListener;
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    /** The listener hears the connected user's unread total over these conversation types (ImStore.unreadChanged). */
    public void setOnReceiveUnreadCountChangedListener(OnReceiveUnreadCountChangedListener listener, Conversation.ConversationType... types) {
        ImStore.unreadCountListeners.put(listener, types);
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public static void setPrimaryInputProvider(InputProvider.MainInputProvider provider) {
        primaryInputProvider = provider;
    }

    public static InputProvider.MainInputProvider getPrimaryInputProvider() {
        return primaryInputProvider;
    }

    /** The stand-in's conversation screen offers text input only, so extensions are not shown. */
    public static void resetInputExtensionProvider(Conversation.ConversationType type, InputProvider.ExtendProvider[] providers) {
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        ImStore.userInfos.put(userInfo.getUserId(), userInfo);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        ImStore.userInfos.put(userInfo.getUserId(), userInfo);
        ImStore.changed();
    }

    public void refreshDiscussionCache(Discussion discussion) {
        ImStore.putDiscussion(discussion);
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    /**
     * The discussion id is the comma-joined target ids, the member list that
     * IMManager.updateDiscussionName reads from a discussion notification's target id.
     */
    public void createDiscussionChat(Context context, List<String> targetUserIds, String title) {
        String discussionId = TextUtils.join(",", targetUserIds);
        List<String> members = new ArrayList<String>(targetUserIds);
        members.add(ImStore.getConnectedUserId());
        ImStore.putDiscussion(new Discussion(discussionId, title, members));
        // The RongCloud server assigns discussion ids on creation; here the id and member list are
        // made locally and no server is asked.
        startConversation(context, Conversation.ConversationType.DISCUSSION, discussionId, title);
    }

    /**
     * Opens the app's ConversationActivity with the data
     * "rong://<package>/conversation/<type name>?targetId=<id>&title=<title>".
     */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The class is named outright, so the activity opens without a matching intent filter; the
        // RongCloud SDK sends this intent implicitly and relies on the app's rong-scheme intent
        // filter to resolve it.
        intent.setClassName(context, "com.campus.activity.ConversationActivity");
        context.startActivity(intent);
    }

    /**
     * Sends from the connected user after the send listener has seen the message (a null answer
     * drops it); returns what was sent, or null when nothing was.
     */
    public Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content) {
        if (ImStore.getConnectedUserId() == null) {
            return null;
        }
        Message message = new Message(type, targetId, ImStore.getConnectedUserId(), content);
        if (sendMessageListener != null) {
            message = sendMessageListener.onSend(message);
        }
        if (message != null) {
            ImStore.send(message);
        }
        return message;
    }

    /** From the cache when caching was asked for, else from the user info provider. */
    public static UserInfo getUserInfo(String userId) {
        UserInfo userInfo = cacheUserInfo ? ImStore.userInfos.get(userId) : null;
        if (userInfo == null && userInfoProvider != null) {
            userInfo = userInfoProvider.getUserInfo(userId);
            if (userInfo != null && cacheUserInfo) {
                ImStore.userInfos.put(userId, userInfo);
            }
        }
        return userInfo;
    }

    static Group getGroupInfo(String groupId) {
        Group group = cacheGroupInfo ? ImStore.groups.get(groupId) : null;
        if (group == null && groupInfoProvider != null) {
            group = groupInfoProvider.getGroupInfo(groupId);
            if (group != null && cacheGroupInfo) {
                ImStore.groups.put(groupId, group);
            }
        }
        return group;
    }

    /** The user, group or discussion name of a conversation, or its target id when unknown. */
    public static String getConversationTitle(Conversation.ConversationType type, String targetId) {
        String title = null;
        if (type == Conversation.ConversationType.PRIVATE) {
            UserInfo userInfo = getUserInfo(targetId);
            title = userInfo == null ? null : userInfo.getName();
        } else if (type == Conversation.ConversationType.GROUP) {
            Group group = getGroupInfo(targetId);
            title = group == null ? null : group.getName();
        } else if (type == Conversation.ConversationType.DISCUSSION) {
            Discussion discussion = ImStore.getDiscussion(targetId);
            title = discussion == null ? null : discussion.getName();
        }
        return title == null ? targetId : title;
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    /** Answering true means the click was handled. */
    public interface ConversationBehaviorListener {
        boolean onMessageClick(Context context, View view, Message message);
    }

    /** Answering true means the click was handled; else a click opens the conversation. */
    public interface ConversationListBehaviorListener {
        boolean onConversationLongClick(Context context, View view, UIConversation uiConversation);

        boolean onConversationClick(Context context, View view, UIConversation uiConversation);
    }

    public interface OnSendMessageListener {
        Message onSend(Message message);
    }

    public interface OnReceiveUnreadCountChangedListener {
        void onMessageIncreased(int count);
    }
}

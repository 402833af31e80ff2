// Stand-in for the RongCloud IM service: the in-memory store behind the IM SDK stand-in
// (io.rong.imkit.RongIM, io.rong.imlib.RongIMClient), called members only.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.RongIM;
import io.rong.imlib.location.RealTimeLocationConstant;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.PublicServiceProfile;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Messages per user and conversation, with unread counts and their listeners, discussions, public
 * services, location sharing per conversation, the SDK's user and group caches and the connected
 * user. A token is "im-token-" followed by the user id it was issued for (tokenFor); tests call
 * reset().
 */
public final class ImStore {

    public static final String TOKEN_PREFIX = "im-token-";

    private static final class Box {
        final List<Message> messages = new ArrayList<Message>();
        int unread;
    }

    static volatile String connectedUserId;
    /**
     * Messages live only in memory, so reset() or a process restart loses them all, unlike the
     * SDK, which persists messages on the device.
     */
    private static final Map<String, LinkedHashMap<String, Box>> boxes = new ConcurrentHashMap<String, LinkedHashMap<String, Box>>();
    private static final Map<String, Discussion> discussions = new ConcurrentHashMap<String, Discussion>();
    public static final Map<String, UserInfo> userInfos = new ConcurrentHashMap<String, UserInfo>();
    public static final Map<String, Group> groups = new ConcurrentHashMap<String, Group>();
    /** The IM service's public service accounts by id. */
    public static final Map<String, PublicServiceProfile> publicServices = new ConcurrentHashMap<String, PublicServiceProfile>();
    /** The users sharing their location in a conversation, by locationKey. */
    private static final Map<String, Set<String>> locationSharers = new ConcurrentHashMap<String, Set<String>>();
    private static final List<Runnable> watchers = new ArrayList<Runnable>();
    /** RongIM's unread-count listeners, each with the conversation types it counts. */
    public static final Map<RongIM.OnReceiveUnreadCountChangedListener, Conversation.ConversationType[]> unreadCountListeners =
            new ConcurrentHashMap<RongIM.OnReceiveUnreadCountChangedListener, Conversation.ConversationType[]>();

    private ImStore() {
    }

    /**
     * A token here is readable text that holds the user id, unlike RongCloud, whose server issues
     * opaque tokens that the client cannot read a user id from.
     */
    public static String tokenFor(String userId) {
        return TOKEN_PREFIX + userId;
    }

    /** The user id a token was issued for, or null if it is no token of this store. */
    static String userIdOf(String token) {
        if (token == null || !token.startsWith(TOKEN_PREFIX) || token.length() == TOKEN_PREFIX.length()) {
            return null;
        }
        return token.substring(TOKEN_PREFIX.length());
    }

    public static synchronized void reset() {
        connectedUserId = null;
        boxes.clear();
        discussions.clear();
        userInfos.clear();
        groups.clear();
        publicServices.clear();
        locationSharers.clear();
        watchers.clear();
        unreadCountListeners.clear();
    }

    public static String getConnectedUserId() {
        return connectedUserId;
    }

    /**
     * Puts a message into its owner's conversation, unread unless the owner sent it. A message
     * that arrives for the connected user goes to the receive listener.
     */
    public static void deliver(String ownerId, Message message) {
        boolean incoming = !ownerId.equals(message.getSenderUserId());
        synchronized (ImStore.class) {
            Box box = box(ownerId, message.getConversationType(), message.getTargetId(), true);
            box.messages.add(message);
            if (incoming) {
                box.unread++;
            }
        }
        RongIMClient.OnReceiveMessageListener listener = RongIMClient.receiveMessageListener;
        if (incoming && ownerId.equals(connectedUserId)) {
            if (listener != null) {
                // The left count is always 0 here, while the SDK passes how many messages of a
                // batch are still to come.
                listener.onReceived(message, 0);
            }
            unreadChanged(message.getConversationType());
        }
        changed();
    }

    /**
     * Keeps a message the connected user sent, and delivers it to the other side: the other user
     * of a private chat, or the other members of a discussion.
     */
    public static void send(Message message) {
        String sender = message.getSenderUserId();
        deliver(sender, message);
        // Only private chats and discussions reach anyone but the sender; a group or chat room
        // message is kept only in the sender's own box, unlike the RongCloud service, which
        // delivers group messages to the group's members.
        if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            deliver(message.getTargetId(), new Message(Conversation.ConversationType.PRIVATE, sender, sender, message.getContent()));
        } else if (message.getConversationType() == Conversation.ConversationType.DISCUSSION) {
            Discussion discussion = discussions.get(message.getTargetId());
            if (discussion != null) {
                for (String member : discussion.getMemberIdList()) {
                    if (!member.equals(sender)) {
                        deliver(member, message);
                    }
                }
            }
        }
    }

    /** The connected user's conversations, oldest first. */
    public static synchronized List<Conversation> getConversations() {
        List<Conversation> list = new ArrayList<Conversation>();
        LinkedHashMap<String, Box> own = connectedUserId == null ? null : boxes.get(connectedUserId);
        if (own != null) {
            for (Box box : own.values()) {
                list.add(snapshot(box));
            }
        }
        return list;
    }

    static synchronized Conversation getConversation(Conversation.ConversationType type, String targetId) {
        Box box = connectedUserId == null ? null : box(connectedUserId, type, targetId, false);
        return box == null ? null : snapshot(box);
    }

    static synchronized List<Message> getMessages(Conversation.ConversationType type, String targetId, int count) {
        Box box = connectedUserId == null ? null : box(connectedUserId, type, targetId, false);
        if (box == null) {
            return new ArrayList<Message>();
        }
        return new ArrayList<Message>(box.messages.subList(Math.max(0, box.messages.size() - count), box.messages.size()));
    }

    public static void clearUnread(Conversation.ConversationType type, String targetId) {
        boolean cleared = false;
        synchronized (ImStore.class) {
            Box box = connectedUserId == null ? null : box(connectedUserId, type, targetId, false);
            if (box != null && box.unread > 0) {
                box.unread = 0;
                cleared = true;
            }
        }
        if (cleared) {
            unreadChanged(type);
        }
    }

    /**
     * Tells each unread-count listener that counts this conversation type (every listener, for
     * null) the connected user's unread total over its types, on the main thread.
     */
    static void unreadChanged(Conversation.ConversationType type) {
        Handler handler = new Handler(Looper.getMainLooper());
        for (final Map.Entry<RongIM.OnReceiveUnreadCountChangedListener, Conversation.ConversationType[]> entry : unreadCountListeners.entrySet()) {
            if (type == null || Arrays.asList(entry.getValue()).contains(type)) {
                final int total = unreadTotal(entry.getValue());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        entry.getKey().onMessageIncreased(total);
                    }
                });
            }
        }
    }

    private static synchronized int unreadTotal(Conversation.ConversationType[] types) {
        int total = 0;
        LinkedHashMap<String, Box> own = connectedUserId == null ? null : boxes.get(connectedUserId);
        if (own != null) {
            for (Box box : own.values()) {
                if (Arrays.asList(types).contains(box.messages.get(0).getConversationType())) {
                    total += box.unread;
                }
            }
        }
        return total;
    }

    public static Discussion getDiscussion(String id) {
        return discussions.get(id);
    }

    public static void putDiscussion(Discussion discussion) {
        discussions.put(discussion.getId(), discussion);
        changed();
    }

    /**
     * The connected user starts or joins (sharing) or quits location sharing in a conversation;
     * nothing without a connected user.
     */
    static synchronized void shareLocation(Conversation.ConversationType type, String targetId, boolean sharing) {
        if (connectedUserId == null) {
            return;
        }
        String key = locationKey(type, targetId);
        Set<String> sharers = locationSharers.get(key);
        if (sharers == null) {
            sharers = new HashSet<String>();
            locationSharers.put(key, sharers);
        }
        if (sharing) {
            sharers.add(connectedUserId);
        } else {
            sharers.remove(connectedUserId);
        }
    }

    /**
     * IDLE when no one shares in the conversation, INCOMING when others do, OUTGOING when only the
     * connected user does, CONNECTED when it and others do.
     */
    static synchronized RealTimeLocationConstant.RealTimeLocationStatus getLocationState(Conversation.ConversationType type, String targetId) {
        Set<String> sharers = connectedUserId == null ? null : locationSharers.get(locationKey(type, targetId));
        if (sharers == null || sharers.isEmpty()) {
            return RealTimeLocationConstant.RealTimeLocationStatus.RC_REAL_TIME_LOCATION_STATUS_IDLE;
        } else if (!sharers.contains(connectedUserId)) {
            return RealTimeLocationConstant.RealTimeLocationStatus.RC_REAL_TIME_LOCATION_STATUS_INCOMING;
        }
        return sharers.size() == 1 ? RealTimeLocationConstant.RealTimeLocationStatus.RC_REAL_TIME_LOCATION_STATUS_OUTGOING
                : RealTimeLocationConstant.RealTimeLocationStatus.RC_REAL_TIME_LOCATION_STATUS_CONNECTED;
    }

    /** One key for both sides of a private chat (its two user ids in order), else the type and target id. */
    private static String locationKey(Conversation.ConversationType type, String targetId) {
        if (type == Conversation.ConversationType.PRIVATE) {
            return connectedUserId.compareTo(targetId) < 0 ? connectedUserId + "," + targetId : targetId + "," + connectedUserId;
        }
        return type.name() + ":" + targetId;
    }

    public static synchronized void watch(Runnable watcher) {
        watchers.add(watcher);
    }

    public static synchronized void unwatch(Runnable watcher) {
        watchers.remove(watcher);
    }

    /** Tells the screens that show the store, on the main thread. */
    public static void changed() {
        List<Runnable> copy;
        synchronized (ImStore.class) {
            copy = new ArrayList<Runnable>(watchers);
        }
        Handler handler = new Handler(Looper.getMainLooper());
        for (Runnable watcher : copy) {
            handler.post(watcher);
        }
    }

    private static Box box(String ownerId, Conversation.ConversationType type, String targetId, boolean create) {
        LinkedHashMap<String, Box> own = boxes.get(ownerId);
        if (own == null) {
            if (!create) {
                return null;
            }
            own = new LinkedHashMap<String, Box>();
            boxes.put(ownerId, own);
        }
        String key = type.name() + ":" + targetId;
        Box box = own.get(key);
        if (box == null && create) {
            box = new Box();
            own.put(key, box);
        }
        return box;
    }

    private static Conversation snapshot(Box box) {
        Message first = box.messages.get(0);
        Message latest = box.messages.get(box.messages.size() - 1);
        return new Conversation(first.getConversationType(), first.getTargetId(), latest.getContent(), box.unread);
    }
}

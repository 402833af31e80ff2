// Stand-in for the RongCloud IM SDK (io.rong.imlib.RongIMClient), called members only.
// It works on the in-memory ImStore; tokens are "im-token-<userId>" (ImStore.tokenFor).
package io.rong.imlib;

import io.rong.imlib.location.RealTimeLocationConstant;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Discussion;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.PublicServiceProfile;

import java.util.List;

public class RongIMClient {

    private static final RongIMClient instance = new RongIMClient();

    static volatile OnReceiveMessageListener receiveMessageListener;

    private ConnectionStatusListener connectionStatusListener;

    public static RongIMClient getInstance() {
        return instance;
    }

    /**
     * Answers at once: onSuccess with the user id the token was issued for, or onTokenIncorrect.
     */
    public static void connect(String token, ConnectCallback callback) {
        // No server checks the token: any string of TOKEN_PREFIX plus a non-empty id connects as
        // that id, whereas the SDK has the RongCloud server check the token and fails on one it
        // did not issue.
        String userId = ImStore.userIdOf(token);
        if (userId == null) {
            callback.onTokenIncorrect();
            return;
        }
        ImStore.connectedUserId = userId;
        if (instance.connectionStatusListener != null) {
            instance.connectionStatusListener.onChanged(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        }
        callback.onSuccess(userId);
        ImStore.unreadChanged(null);
        ImStore.changed();
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    /** The stand-in gets no push notifications, so there is nothing to record. */
    public static void recordNotificationEvent(String id) {
    }

    public void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        // This never reports CONNECTING and stays CONNECTED until reset(), since connect is the
        // only step here that changes the status, unlike the SDK, which also reports connecting
        // and dropped connections.
        return ImStore.connectedUserId == null ? ConnectionStatusListener.ConnectionStatus.DISCONNECTED
                : ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    /** The connected user's conversation, or null when it has no messages. */
    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        callback.onSuccess(ImStore.getConversation(type, targetId));
    }

    public void getDiscussion(String discussionId, ResultCallback<Discussion> callback) {
        Discussion discussion = ImStore.getDiscussion(discussionId);
        if (discussion == null) {
            callback.onError(ErrorCode.NOT_IN_DISCUSSION);
        } else {
            callback.onSuccess(discussion);
        }
    }

    /** The last count messages of the connected user's conversation, oldest first. */
    public List<Message> getLatestMessages(Conversation.ConversationType type, String targetId, int count) {
        return ImStore.getMessages(type, targetId, count);
    }

    /** The public service's profile as the IM service keeps it (ImStore.publicServices). */
    public void getPublicServiceProfile(Conversation.PublicServiceType type, String publicServiceId, ResultCallback<PublicServiceProfile> callback) {
        PublicServiceProfile profile = ImStore.publicServices.get(publicServiceId);
        if (profile == null) {
            callback.onError(ErrorCode.UNKNOWN);
        } else {
            callback.onSuccess(profile);
        }
    }

    /** The connected user's location sharing in the conversation (ImStore.getLocationState). */
    public RealTimeLocationConstant.RealTimeLocationStatus getRealTimeLocationCurrentState(Conversation.ConversationType type, String targetId) {
        return ImStore.getLocationState(type, targetId);
    }

    public void quitRealTimeLocation(Conversation.ConversationType type, String targetId) {
        ImStore.shareLocation(type, targetId, false);
    }

    public void startRealTimeLocation(Conversation.ConversationType type, String targetId) {
        ImStore.shareLocation(type, targetId, true);
    }

    public void joinRealTimeLocation(Conversation.ConversationType type, String targetId) {
        ImStore.shareLocation(type, targetId, true);
    }

    public enum ErrorCode {
        NOT_IN_DISCUSSION, UNKNOWN
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /** Callers override either onSuccess(String) or onSuccess(Object); connect calls the first. */
    public abstract static class ConnectCallback {
        public void onSuccess(String userId) {
            onSuccess((Object) userId);
        }

        public void onSuccess(Object userId) {
        }

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, CONNECTING, DISCONNECTED
        }

        void onChanged(ConnectionStatus connectionStatus);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }
}

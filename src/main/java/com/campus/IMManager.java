/*
 * Wires RongIM for the main process. CampusApplication.onCreate calls init, and the constructor
 * creates a private Volley queue and registers user and group info providers and the click, send
 * and receive listeners. Each listener keeps a reference back to this manager. Providers call
 * fetchUserInfo or fetchGroupInfo on a lookup, and the receive listener calls
 * updateDiscussionName. Registration does not call setupInputProviders; it sets the connection
 * listener and input extensions separately.
 */
package com.campus;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.db.FriendDao;
import app.network.SignedJsonObjectRequest;
import com.campus.model.FriendInfo;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.CameraInputProvider;
import io.rong.imkit.widget.provider.ImageInputProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imkit.widget.provider.TextInputProvider;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

/**
 * 融云SDK事件监听处理
 */
public class IMManager {

    /**
     * Stays null until init runs, so getInstance returns null before that.
     */
    public static IMManager instance;
    final static String TAG = IMManager.class.getSimpleName();
    Context context;
    protected RequestQueue requestQueue;


    public static void init(Context context) {
        // A second init call keeps the first instance and its context.
        if (instance == null) {
            synchronized (IMManager.class) {
                if (instance == null) {
                    instance = new IMManager(context);
                }
            }
        }
    }

    private IMManager(Context context) {
        this.context = context;
        // A separate queue from CampusApplication.requestQueue; fetchUserInfo uses this one, while
        // fetchGroupInfo uses the application's.
        requestQueue = Volley.newRequestQueue(context);
        requestQueue.start();
        registerListeners();
    }

    public static IMManager getInstance() {
        return instance;
    }


    /**
     * 设置事件监听相关
     */
    private void registerListeners() {
        // true lets RongIM cache the user info this provider returns.
        RongIM.setUserInfoProvider(new ImUserInfoProvider(this), true);

        //设置 click 事件监听器。
        RongIM.setConversationBehaviorListener(new ConversationClickListener(this));
        RongIM.setConversationListBehaviorListener(new ConversationListClickListener(this));

        RongIM.getInstance().setSendMessageListener(new SendMessageHandler(this));

        RongIM.setOnReceiveMessageListener(new ReceiveMessageListener(this));

        //设置群组信息的提供者
        RongIM.setGroupInfoProvider(new ImGroupInfoProvider(this), true);

    }


    // 设置输入框部分功能
    public void setupInputProviders() {

        //连接融云监听
        RongIM.getInstance().getRongIMClient().setConnectionStatusListener(new ConnectionStatusWatcher(this));
        /**
         * 图片、拍照功能扩展栏
         */
        //添加要显示的扩展功能。
        RongIM.setPrimaryInputProvider(new TextInputProvider(RongContext.getInstance()));

        // One array, album then camera, is shared by all five conversation types below.
        InputProvider.ExtendProvider[] provider = {
                new ImageInputProvider(RongContext.getInstance()),//相册
                new CameraInputProvider(RongContext.getInstance()),//相机
        };
        RongIM.getInstance().resetInputExtensionProvider(Conversation.ConversationType.PRIVATE, provider);
        RongIM.resetInputExtensionProvider(Conversation.ConversationType.DISCUSSION, provider);
        RongIM.resetInputExtensionProvider(Conversation.ConversationType.GROUP, provider);
        RongIM.resetInputExtensionProvider(Conversation.ConversationType.CUSTOMER_SERVICE, provider);
        RongIM.resetInputExtensionProvider(Conversation.ConversationType.CHATROOM, provider);

    }


    /**
     * memberId is a comma-separated list of friend IM ids, e.g. "user_3,user_7" gives "nick3,nick7,myNick".
     * Ids not found in FriendDao come back with no nick and are skipped; a current user must be set,
     * or a NullPointerException is thrown. The same string is then passed as the discussion id.
     */
    void updateDiscussionName(String memberId) {

        StringBuilder nameBuilder = new StringBuilder();
        String[] memberIdList = memberId.split(",");

        for (int i = 0; i < memberIdList.length; i++) {

            FriendInfo friendInfo = findFriendInfo(memberIdList[i]);
            if (friendInfo.user.nick == null) {
                continue;
            }
            nameBuilder.append(friendInfo.user.nick.toString());
            nameBuilder.append(",");
        }

        // Each friend nick is followed by a comma, so the current user's nick ends the name with
        // no trailing comma.
        nameBuilder.append(CampusApplication.getInstance().getCurrentUser().nick);

        // The lookup is asynchronous; the name is applied later in DiscussionNameCallback.
        RongIM.getInstance().getRongIMClient().getDiscussion(memberId, new DiscussionNameCallback(this, nameBuilder));
    }

    final void fetchGroupInfo(String groupId) {

        Map<String, String> params = new HashMap<String, String>();
        params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
        params.put("group_id", groupId);
        SignedJsonObjectRequest jsonObjectRequest = new SignedJsonObjectRequest(
                ApiEndpoints.rongYunGroupInfoUrl,
                new GroupInfoResponseListener(this),
                new GroupInfoErrorListener(this), params);
        // GroupInfoResponseListener saves the reply to GroupChatDao, and nothing is pushed to
        // RongIM here.
        CampusApplication.requestQueue.add(jsonObjectRequest);
    }


    private static FriendInfo findFriendInfo(String userId) {
        // Same prefix stripping as CurrentUserHelper: "user_42" becomes "42".
        String id = userId.substring(userId.indexOf("_") + 1);
        return FriendDao.findFriend(id);

    }

    final void fetchUserInfo(String userId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", userId);
        params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
        SignedJsonObjectRequest jsonObjectRequest = new SignedJsonObjectRequest(
                ApiEndpoints.chatPublicUserInfoUrl,
                new UserInfoCacheResponseListener(this, userId),
                new UserInfoCacheErrorListener(this), params);
        // UserInfoCacheResponseListener saves the reply to UserDao and refreshes RongIM's user
        // cache.
        requestQueue.add(jsonObjectRequest);
    }
}

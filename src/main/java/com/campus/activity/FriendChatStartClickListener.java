/*
 * Starts a chat with the friends the user has ticked. One friend opens a private chat, and two or
 * more open a discussion group. Target ids are "user_" plus the friend's user id.
 */
package com.campus.activity;

import android.util.Log;
import android.view.View;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtil;

class FriendChatStartClickListener implements View.OnClickListener {

    final FriendListActivity activity;

    FriendChatStartClickListener(FriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With nothing selected, the user gets a prompt and the screen stays open.
        if (activity.cachedFriends.size() <= 0) {
            ToastUtil.showShort(activity, "请选择好友创建讨论组");
        } else {
            if (activity.cachedFriends.size() == 1) { // 单聊
                // The friend's nick is passed as the chat title.
                RongIM.getInstance().startPrivateChat(activity,
                        "user_" + activity.cachedFriends.get(0).user.id, activity.cachedFriends.get(0).user.nick);
            } else { // 群聊
                List<String> targetIds = new ArrayList<String>();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < activity.cachedFriends.size(); i++) {
                    targetIds.add("user_" + activity.cachedFriends.get(i).user.id);
                    builder.append(activity.cachedFriends.get(i).user.nick);
                    builder.append(",");
                }
                // The title lists every selected nick followed by the current user's nick. For
                // example, friends "Ann" and "Bo" with current user "Me" give the title
                // "Ann,Bo,Me".
                builder.append(activity.app.getCurrentUser().nick);
                Log.i("asdfasdfasdfasdf", "共有几个聊天的人：" + targetIds.size());
                RongIM.getInstance().createDiscussionChat(activity, targetIds, builder.toString());
            }
            activity.finish();
        }
    }

}

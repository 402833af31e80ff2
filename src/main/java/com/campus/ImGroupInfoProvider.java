/*
 * Gives RongIM group names from the local GroupChatDao. On a miss it starts a server fetch and
 * returns a placeholder name with no portrait. The fetched name is saved locally but not pushed to
 * RongIM here.
 */
package com.campus;

import com.campus.model.GroupChatInfo;

import app.db.GroupChatDao;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

class ImGroupInfoProvider implements RongIM.GroupInfoProvider {

    final IMManager manager;

    ImGroupInfoProvider(IMManager manager) {
        this.manager = manager;

    }

    @Override
    public Group getGroupInfo(String groupId) {

        //从数据库读取群聊信息
        GroupChatInfo groupChatInfo = GroupChatDao.loadGroupChat(groupId);
        Group group;
        if (groupChatInfo == null) {
            manager.fetchGroupInfo(groupId);
            group = new Group(groupId, "新到聊天消息", null);
        } else {
            group = new Group(groupId, groupChatInfo.name, null);
        }
        return group;
    }
}

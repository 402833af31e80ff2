/*
 * Resolves RongIM user ids. Id "0" gets a fixed placeholder with no portrait. Any other id starts
 * a server fetch, even when UserDao already holds the user, and returns UserDao's current entry.
 * The reply later refreshes RongIM's cache.
 */
package com.campus;

import app.db.UserDao;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

class ImUserInfoProvider implements RongIM.UserInfoProvider {


    final IMManager manager;

    ImUserInfoProvider(IMManager manager) {
        this.manager = manager;
    }

    @Override
    public UserInfo getUserInfo(String userId) {
        UserInfo userInfo;
        if (userId.equals("0")) {
            userInfo = new UserInfo(userId, "新到好友信息", null);
        } else {
            manager.fetchUserInfo(userId);
            userInfo = UserDao.getUser(userId);
        }
        return userInfo;
    }
}

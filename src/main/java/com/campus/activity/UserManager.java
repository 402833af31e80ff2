/*
 * Asks the application object for the logged-in user on every call; nothing is cached here.
 */
package com.campus.activity;

import com.campus.CampusApplication;
import com.campus.model.UserInfo;

/**
 * 当前登录用户；未登录时为null
 */
public class UserManager {
    public static UserInfo getCurrentUser() {
        return CampusApplication.getInstance().getCurrentUser();
    }
}

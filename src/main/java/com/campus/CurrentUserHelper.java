/*
 * A singleton that holds the chat-side current user, as a RongIM UserInfo rather than the app's
 * model, plus an application context. init(context) replaces the instance and stores the context.
 * getInstance builds a context-less instance if init has not run. fetchUserInfo sends a signed
 * request through CampusApplication's queue. CurrentUserResponseListener sets currentUser when the
 * reply arrives, so it stays null until a successful reply.
 */
package com.campus;

import android.content.Context;

import app.config.ApiEndpoints;
import app.config.AppConstants;
import app.db.FriendDao;
import app.network.SignedJsonObjectRequest;
import com.campus.model.FriendInfo;

import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class CurrentUserHelper {

    final static String TAG = CurrentUserHelper.class.getSimpleName();

    private static CurrentUserHelper instance;

    public static Context appContext;

    /**
     * Package-visible so CurrentUserResponseListener can assign it.
     */
    static UserInfo currentUser;

    public static CurrentUserHelper getInstance() {
        if (instance == null) {
            instance = new CurrentUserHelper();
        }
        return instance;
    }

    private CurrentUserHelper() {
    }

    private CurrentUserHelper(Context context) {
        appContext = context;
        instance = this;
    }

    public static void init(Context context) {
        instance = new CurrentUserHelper(context);
    }

    private static FriendInfo findFriendInfo(String userId) {
        // Drops everything up to the first underscore, so "user_42" becomes "42"; with no
        // underscore indexOf gives -1, +1 is 0, and the whole id is kept.
        String id = userId.substring(userId.indexOf("_") + 1);
        return FriendDao.findFriend(id);

    }

    private static void fetchUserInfo(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("signature", AppConstants.SIGNATURE_MD5_KEY);
        // Prints the request parameters, including the signature value, to standard output.
        System.out.println(params.toString());
        SignedJsonObjectRequest jsonObjectRequest = new SignedJsonObjectRequest(
                ApiEndpoints.chatPublicUserInfoUrl,
                new CurrentUserResponseListener(userId),
                new CurrentUserErrorListener(), params);
        // Uses the application queue, whereas IMManager.fetchUserInfo uses IMManager's own queue.
        CampusApplication.requestQueue.add(jsonObjectRequest);
    }

}

/*
 * Gets the Discussion fetched by IMManager.updateDiscussionName and renames it to the comma-joined
 * nicks built there. It then pushes the discussion into RongIM's discussion cache so that views
 * show the new name. Errors are ignored, and the name is kept only locally.
 */
package com.campus;

import android.util.Log;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Discussion;

class DiscussionNameCallback extends RongIMClient.ResultCallback {

    final IMManager manager;
    private final StringBuilder nameBuilder;

    DiscussionNameCallback(IMManager manager, StringBuilder nameBuilder) {
        this.manager = manager;
        this.nameBuilder = nameBuilder;


    }

    @Override
    public void onSuccess(Object returnValue) {
        // The raw callback type makes this cast needed; any other result type throws
        // ClassCastException.
        Discussion discussions = (Discussion) returnValue;
        updateDiscussionName(discussions);
    }


    public void updateDiscussionName(Discussion discussion) {
        discussion.setName(nameBuilder.toString());
        Log.i(IMManager.TAG, "------discussion.getName---" + discussion.getName());
        //回掉刷新
        RongIM.getInstance().refreshDiscussionCache(discussion);
    }


    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {

    }
}

/*
 * Receives unread-count changes from RongIM for the main screen and only writes the new count to
 * the debug log.
 */
package com.campus.activity;

import io.rong.imkit.RongIM;

import app.util.LogUtil;

class MainMessageCountListener implements RongIM.OnReceiveUnreadCountChangedListener {
    final MainActivity activity;

    MainMessageCountListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageIncreased(int count) {
        LogUtil.logDebug(MainActivity.TAG, "count:" + count);
    }
}

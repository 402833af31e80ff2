package com.campus.activity;

import io.rong.imkit.RongIM;

import com.campus.activity.Logger;

class MainUnreadCountListener implements RongIM.OnReceiveUnreadCountChangedListener {
    final MainActivity activity;

    MainUnreadCountListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageIncreased(int count) {
        Logger.logDebug(MainActivity.TAG, "count:" + count);
    }
}

/*
 * Pull-to-refresh handler for the gift list. A refresh waits 2000 ms and then runs
 * MineGiftRefreshRunnable. A pull is allowed only when PtrDefaultHandler reports that the content
 * can be pulled down.
 */
package com.campus.activity;

import android.view.View;

import com.campus.view.ptr.PtrDefaultHandler;
import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

class MineGiftRefreshListener implements PtrHandler {

    final MineGiftActivity activity;

    MineGiftRefreshListener(MineGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.refreshLayout.postDelayed(new MineGiftRefreshRunnable(this), 2000L);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
                                     View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}

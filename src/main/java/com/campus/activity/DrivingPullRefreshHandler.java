/*
 * Pull-to-refresh handler for the driving school list: a pull is allowed only when
 * PtrDefaultHandler says the content can be pulled down, and a refresh waits and then closes the
 * header through DelayedRefreshTask.
 */
package com.campus.activity;

import android.view.View;

import com.campus.view.ptr.PtrDefaultHandler;
import com.campus.view.ptr.PtrFrameLayout;
import com.campus.view.ptr.PtrHandler;

/**
 * DrivingSchoolActivity 下拉刷新处理器
 */
class DrivingPullRefreshHandler implements PtrHandler {

    final DrivingSchoolActivity activity;

    DrivingPullRefreshHandler(DrivingSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The delay is 2000 ms; no data is loaded here, only the header is closed when the task
        // runs.
        activity.refreshLayout.postDelayed(new DelayedRefreshTask(this), 2000);
    }
}

/*
 * Runnable that ends the driving school list's pull-to-refresh by calling refreshComplete on the
 * layout it reaches through the handler's activity.
 */
package com.campus.activity;

/**
 * DrivingSchoolActivity 延迟关闭下拉刷新头的任务
 */
class DelayedRefreshTask implements Runnable {

    final DrivingPullRefreshHandler handler;

    DelayedRefreshTask(DrivingPullRefreshHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.refreshLayout.refreshComplete();
    }
}
